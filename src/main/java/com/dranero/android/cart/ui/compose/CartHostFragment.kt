/*
 * Hosts the cart UI in a fragment that shows a ComposeView and fills it with CartHostContent. The
 * two view models, the currency formatter, the forgotten items recommender and the navigation
 * actions are each resolved lazily on first read and then kept for the fragment's life. The
 * content receives the fragment itself and reads these fields from it.
 */
package com.dranero.android.cart.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.parametersOf
import unnamed.CartRecommender
import unnamed.CartViewModelActions
import unnamed.CurrencyFormatter

/**
 * The cart tab's host: the overview of the sellers' carts and a seller's cart on a Compose
 * NavHost (CartHostContent), with the view models kept in this fragment's store.
 */
class CartHostFragment : Fragment() {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so each of these fields must be read from one
     * thread only, the main thread in practice.
     */
    val overviewViewModel: OverviewComposeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OverviewViewModelLazy(this, null, emptyState(), OverviewStoreHolder(this), null)() as OverviewComposeViewModel
    }

    val cartViewModel: CartComposeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CartViewModelLazy(this, null, emptyState(), CartStoreHolder(this), null)() as CartComposeViewModel
    }

    val localeFormatter: CurrencyFormatter by lazy(LazyThreadSafetyMode.NONE, LocaleFormatterProvider(this, null, null))

    val forgottenItemsRecommendation: CartRecommender by lazy(LazyThreadSafetyMode.NONE, ForgottenItemsRecommendationProvider(this, null, null))

    /** Out of the cart through the main graph's NavController. */
    val cartNavigation: CartViewModelActions by lazy(LazyThreadSafetyMode.NONE) {
        // findNavController() runs only when this field is first read, so that read must happen
        // while the fragment sits inside a navigation host, or it throws.
        CartViewModelActionsProvider(this, null) { parametersOf(findNavController()) }()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is kept for as long as the fragment's view lifecycle lasts and is
            // disposed when that view is destroyed, not when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Hands the fragment to CartHostContent and calls what it returns as the composable
            // content.
            setContent { CartHostContent(this@CartHostFragment)() }
        }
}
