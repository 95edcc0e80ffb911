/*
 * Builds the home screen's Compose content for a DsmHomeFragment. It reads the fragment's view
 * models, listeners and flags, bundles them into HomeParameters, wraps fragment methods and a
 * retry lambda into HomeCallbacks, and passes both, with the deeplink actions, to Home. Nothing is
 * kept in Compose state here. Every value comes from the fragment, so the fragment's properties
 * have to be usable before this composable runs.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.presentation.Home
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import unnamed.ComposeHostView
import unnamed.ContentSlot
import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters

/**
 * Opting in to ExperimentalComposeUiApi is what permits setting testTagsAsResourceId in the
 * semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DsmHomeContent(fragment: DsmHomeFragment) {
    // Sizes the column to fill its parent, exposes test tags as resource ids, and tags it
    // "dsm_home_fragment_test_tag" for UI tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("dsm_home_fragment_test_tag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These reads happen on each composition of the column's content and take whatever objects
        // the fragment's properties return at that moment.
        val homeViewModel: DsmHomeViewModel = fragment.dsmHomeViewModel
        val collectionsViewModel: CollectionsViewModel = fragment.collectionsViewModel
        val categoryViewModel: CategoryViewModel = fragment.categoryViewModel
        val partnerStoreViewModel: DsmPartnerStoreViewModel = fragment.dsmPartnerStoreViewModel
        val bannersViewModel: DsmBannersViewModel = fragment.dsmBannersViewModel
        val newProductsViewModel: NewProductsCarouselViewModel = fragment.newProductsViewModel
        val browseListener: CategoryNavigator = fragment.browseListener
        val browseFlags: BrowseFlags = fragment.browseFlags
        val rioHomeListener: ComposeHostView = fragment.rioHomeListener
        val shoppingListHomeListener: ContentSlot = fragment.shoppingListHomeListener
        val shopByBrandViewModel: ShopByBrandViewModel = fragment.shopByBrandViewModel
        val shortcutsViewModel: ShortcutsViewModel = fragment.shortcutsViewModel
        val browseCommonsActions: BrowseCommonsActions = fragment.browseCommonsActions
        // HomeParameters and HomeCallbacks take their arguments by position, so the order must
        // follow their declared parameters; the partner store view model comes second here
        // although it is read fourth above.
        Home(
            HomeParameters(
                homeViewModel,
                partnerStoreViewModel,
                collectionsViewModel,
                categoryViewModel,
                bannersViewModel,
                newProductsViewModel,
                browseListener,
                browseFlags,
                rioHomeListener,
                shoppingListHomeListener,
                shopByBrandViewModel,
                shortcutsViewModel
            ),
            HomeCallbacks(
                fragment::launchUrl,
                fragment::reloadHome,
                fragment::openRegister,
                {
                    // Retry: reload every section with a full loading state
                    fragment.dsmHomeViewModel.refreshHome()
                    // The retry lambda reads the view models from the fragment again when it runs
                    // instead of using the locals above, and refreshes only home, collections,
                    // categories and partner store; banners, new products, shop-by-brand and
                    // shortcuts are not touched.
                    val collections = fragment.collectionsViewModel
                    // One FULL_LOADING value is shared by the collections and category fetches,
                    // while build on the partner store takes no loading state.
                    val state = LoadingState.FULL_LOADING
                    collections.fetchData(state)
                    fragment.categoryViewModel.fetchData(state)
                    fragment.dsmPartnerStoreViewModel.build()
                }
            ),
            browseCommonsActions
        )
    }
}
