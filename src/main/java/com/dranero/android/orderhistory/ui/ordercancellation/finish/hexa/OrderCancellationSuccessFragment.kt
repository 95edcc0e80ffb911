/*
 * Shows the sent cancellation in a Compose view and opens the cart when its view model emits the
 * cart effect. The view model gets the fragment's arguments as its saved state.
 * OrderCancellationSubmitted draws its viewState and sends taps back to handleViewIntent. Its
 * effects return through viewEffect, which is collected only while the view is started.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationSuccessViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationSubmitted
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The cancellation sent (the main graph's `orderCancellationSuccessFragment`, opened by the
 * cancellation form with [OrderCancellationSuccessFragmentArgs]); a reorder opens the cart.
 */
class OrderCancellationSuccessFragment : Fragment() {

    /**
     * stateViewModel seeds the view model's saved state with requireArguments(), which throws if
     * the fragment was opened without arguments.
     */
    private val viewModel: OrderCancellationSuccessViewModel by stateViewModel(state = { requireArguments() })

    /**
     * Koin resolves this on first access, that is, on the first cart effect.
     */
    private val appActions: BaseAppActions by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    // collectAsState recomposes the screen on every new viewState; intents go
                    // straight to the view model.
                    OrderCancellationSubmitted(viewModel.viewState.collectAsState().value, viewModel::handleViewIntent)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on stop and restarts on start, so the cart is never opened from the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewEffect.collect { effect ->
                    when (effect) {
                        // Every NavigateToCart effect opens the cart through the app's actions.
                        OrderCancellationSuccessViewModel.ViewEffect.NavigateToCart -> appActions.openCart()
                    }
                }
            }
        }
    }
}
