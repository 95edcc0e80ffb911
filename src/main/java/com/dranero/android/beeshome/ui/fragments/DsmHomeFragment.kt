/*
 * Hosts the DSM home as a Compose view whose content receives this fragment and reads the members
 * below. Eight view models are built on first access through providers with emptyState(), each
 * with its own owner provider. Listeners, flags and actions come from Koin, also lazily.
 * reloadHome sends one loading state to the view models that reload, and launchUrl and
 * openRegister are called from the content. Every lazy uses LazyThreadSafetyMode.NONE or runs on
 * the main thread, so first reads must happen there.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import unnamed.BrowseFlags
import unnamed.ChooserIntentFactory
import unnamed.CategoryNavigator
import unnamed.ComposeHostView
import unnamed.ContentSlot
import unnamed.DeeplinkActions as BrowseCommonsActions

/**
 * The DSM home's host (the browse start destination while the hexa DSM flag is on): a Compose view
 * with the home's content (DsmHomeContent), its view models kept in this fragment's store, its
 * listeners and actions from Koin (the PAR tile from the Rio actions, the shopping-list slot from
 * the shopping list's actions).
 */
class DsmHomeFragment : androidx.fragment.app.Fragment() {

    /**
     * Each provider is invoked at once and its result cast to the concrete view model type; a
     * provider that returns another type throws ClassCastException on first access.
     */
    internal val dsmHomeViewModel: DsmHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DsmHomeViewModelProvider(this, null, emptyState(), DsmHomeOwnerProvider(this), null)() as DsmHomeViewModel
    }
    internal val collectionsViewModel: CollectionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CollectionsViewModelProvider(this, null, emptyState(), CollectionsOwnerProvider(this), null)() as CollectionsViewModel
    }
    internal val categoryViewModel: CategoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CategoryViewModelProvider(this, null, emptyState(), CategoryOwnerProvider(this), null)() as CategoryViewModel
    }
    internal val dsmPartnerStoreViewModel: DsmPartnerStoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DsmPartnerStoreViewModelProvider(this, null, emptyState(), PartnerStoreOwnerProvider(this), null)() as DsmPartnerStoreViewModel
    }
    internal val dsmBannersViewModel: DsmBannersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DsmBannersViewModelProvider(this, null, emptyState(), DsmBannersOwnerProvider(this), null)() as DsmBannersViewModel
    }
    internal val newProductsViewModel: NewProductsCarouselViewModel by lazy(LazyThreadSafetyMode.NONE) {
        NewProductsCarouselViewModelProvider(this, null, emptyState(), NewProductsOwnerProvider(this), null)() as NewProductsCarouselViewModel
    }
    internal val shopByBrandViewModel: ShopByBrandViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ShopByBrandViewModelProvider(this, null, emptyState(), ShopByBrandOwnerProvider(this), null)() as ShopByBrandViewModel
    }
    internal val shortcutsViewModel: ShortcutsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ShortcutsViewModelProvider(this, null, emptyState(), ShortcutsOwnerProvider(this), null)() as ShortcutsViewModel
    }

    /**
     * Koin lookups wait until a member is first read, so a missing definition fails only at that
     * point.
     */
    internal val browseListener: CategoryNavigator by lazy(CategoryNavigatorProvider(this, null, null))
    internal val browseFlags: BrowseFlags by lazy(BrowseFlagsProvider(this, null, null))
    internal val rioHomeListener: ComposeHostView by lazy(ComposeHostViewProvider(this, null, null))
    internal val shoppingListHomeListener: ContentSlot by lazy(ContentSlotProvider(this, null, null))
    internal val browseCommonsActions: BrowseCommonsActions by lazy(BrowseCommonsActionsProvider(this, null, null))
    /**
     * Resolved from the root Koin scope with no qualifier and no parameters.
     */
    internal val getChooserIntentUseCase: ChooserIntentFactory by lazy(ChooserIntentFactoryProvider(this, null, null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The composition lives until the view tree's lifecycle owner is destroyed, not just
            // until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content reaches every view model, listener and callback through this fragment.
            setContent { DsmHomeContent(this@DsmHomeFragment) }
        }

    /** A banner's external link, offered to the apps that open it. */
    internal fun launchUrl(url: String) = openChooserIntent(url)

    /** Reloads the home's sections, its hosted components, collections, categories and banners with [state]. */
    internal fun reloadHome(state: LoadingState) {
        // The loading state is set before any fetch starts, so it covers the whole reload.
        dsmHomeViewModel.setLoadingState(state)
        // The home's section order and hosted components take no loading state of their own.
        dsmHomeViewModel.fetchHomeSection()
        dsmHomeViewModel.loadHomeComponents()
        // These four share one state value. CategoryViewModel cancels its earlier load, and only
        // the latest one writes its state. The new-products, partner-store and shortcuts view
        // models are not reloaded here.
        collectionsViewModel.fetchData(state)
        categoryViewModel.fetchData(state)
        dsmBannersViewModel.fetchData(state)
        shopByBrandViewModel.fetchData(state)
    }

    /** Registering with a seller: the seller's document page for this account. */
    internal fun openRegister(document: String, businessName: String, vendorName: String, vendorId: String) {
        // The fragment itself is passed as the first argument, together with the seller's and
        // account's details.
        browseListener.openVendorDocument(this, document, businessName, vendorName, vendorId)
    }
}
