package com.dranero.android.beeshome.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.LayoutDirection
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
import unnamed.Alignment2
import unnamed.BrowseCommonsActions
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import unnamed.ComposeError
import unnamed.ComposeHostView
import unnamed.ContentSlot
import unnamed.DensityConverter
import unnamed.HomeActions2
import unnamed.HomeDependencies
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.SemanticsPropertyReceiver
import unnamed.ViewConfig
import unnamed.launchUrl
import unnamed.setTestTagsAsResourceId

/**
 * Compose body for the home fragment. It lays out a column the full size of its parent, tagged for
 * tests, and renders Home with the fragment's view models, listeners and actions.
 */
internal class DsmHomeContent(
    private val fragment: DsmHomeFragment
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, changed: Int) {
        // When the low bits of changed under mask 0xb equal 0x2, the caller reports no change. If
        // c.l() is also true, the body is skipped and nothing is emitted again.
        if ((changed and 0xb) == 0x2 && c.l()) {
            c.N()
            return
        }
        // Trace start and end are both gated on ComposerKt.O(), so every ComposerKt.Z here must be
        // paired with the ComposerKt.Y at the bottom.
        if (ComposerKt.O()) {
            ComposerKt.Z(1604329169, changed, -1, "com.dranero.android.beeshome.ui.fragments.DsmHomeFragment.onCreateView.<anonymous>.<anonymous> (DsmHomeFragment.kt:121)")
        }
        // Sizes the column with the default fill fraction, exposes test tags as resource ids, and
        // tags it "dsm_home_fragment_test_tag" for UI tests.
        val modifier = TestTagKt.a(
            SemanticsModifierKt.c(
                SizeKt.l(Modifier.l0, 0.0f, 1, null),
                false,
                Companion::applyTestTagSemantics,
                1,
                null
            ),
            "dsm_home_fragment_test_tag"
        )

        // Column layout holding the home screen, emitted through the composer
        c.C(-483455358)
        val measurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment2.defaults.start(), c, 0)
        c.C(-1323940314)
        val density: DensityConverter = c.p(CompositionLocalsKt.e())
        val layoutDirection: LayoutDirection = c.p(CompositionLocalsKt.k())
        val viewConfig: ViewConfig = c.p(CompositionLocalsKt.o())
        val node = ComposeUiNode.m0
        val constructor: () -> ComposeUiNode = node.a()
        val materializer: (NodeUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifier)
        // The column node must be inserted through a NodeApplier. Any other applier is reported
        // through ComposeError.invalidApplier().
        if (c.m() !is NodeApplier<*>) {
            ComposeError.invalidApplier()
        }
        c.I()
        // When c.i() is true, a new node is built from constructor; otherwise c.s() is taken for
        // the existing node.
        if (c.i()) {
            c.M(constructor)
        } else {
            c.s()
        }
        c.J()
        val updater = Updater.a(c)
        // Measure policy, density, layout direction and view configuration are written to the node
        // before the modifier is materialized, so the column measures with current values.
        Updater.c(updater, measurePolicy, node.d())
        Updater.c(updater, density, node.b())
        Updater.c(updater, layoutDirection, node.c())
        Updater.c(updater, viewConfig, node.f())
        c.d()
        materializer.invoke(NodeUpdater.box(NodeUpdater.from(c)), c, 0)
        c.C(2058660585)
        val columnScope = ColumnScopeInstance.a

        // These are read from the fragment on every invocation, so a recomposition always passes
        // the fragment's current instances to Home.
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
        Home(
            HomeDependencies(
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
            HomeActions2(
                fragment::launchUrl,
                fragment::reloadHome,
                fragment::openRegister,
                {
                    // Retry: reload every section with a full loading state
                    fragment.dsmHomeViewModel.refreshHome()
                    // Retry reloads more than reloadHome does. It refreshes home, then fetches
                    // collections and categories with FULL_LOADING, then reloads partner stores,
                    // which takes no loading state.
                    val collections = fragment.collectionsViewModel
                    val state = LoadingState.FULL_LOADING
                    collections.fetchData(state)
                    fragment.categoryViewModel.fetchData(state)
                    fragment.dsmPartnerStoreViewModel.loadPartnerStores()
                }
            ),
            browseCommonsActions,
            c,
            520
        )
        // Each call closes one group opened above, innermost first. Adding or removing a start
        // call needs a matching change here, or the composer's group stack goes out of balance.
        c.T()
        c.v()
        c.T()
        c.T()

        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }

    companion object {
        /**
         * Referenced from the semantics modifier, so UI test tools can see test tags as resource
         * ids.
         */
        private fun applyTestTagSemantics(semantics: SemanticsPropertyReceiver) {
            setTestTagsAsResourceId(semantics, true)
        }
    }
}
