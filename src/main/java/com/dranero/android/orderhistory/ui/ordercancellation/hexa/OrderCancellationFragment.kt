/*
 * Shows the order-cancellation form as a Compose view and reacts to one-shot effects from its view
 * model, which is seeded with the fragment's arguments. The view model's page state selects either
 * the reasons form or a loading indicator inside a crossfade. User actions go back to the view
 * model through handleViewIntent. A NavigateToSuccess effect, collected only while the view is
 * started, opens the success screen with the cancelled order's id.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa.OrderCancellationSuccessFragmentArgs
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationLoadingState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationReasonsForm
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The cancellation form of an order (the main graph's `orderCancellationFragment`, opened from the
 * order's details with [OrderCancellationFragmentArgs]): the reasons to pick or type; a request the
 * service takes opens the confirmation.
 */
class OrderCancellationFragment : Fragment() {

    /**
     * stateViewModel puts the fragment arguments into the view model's SavedStateHandle, so
     * requireArguments throws if the fragment was created without arguments.
     */
    private val viewModel: OrderCancellationViewModel by stateViewModel(state = { requireArguments() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // This strategy ties the composition to the fragment's view rather than to the
            // fragment. The composition is disposed when the view is destroyed, for example on the
            // back stack, and is rebuilt by the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BeesTheme { OrderCancellationScreen(viewModel = viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only between STARTED and STOPPED, so
            // findNavController().navigate is never called while the view is stopped. The
            // collection restarts each time the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewEffect.collect { effect ->
                    when (effect) {
                        is OrderCancellationViewModel.ViewEffect.NavigateToSuccess -> findNavController().navigate(
                            R.id.orderCancellationSuccessFragment,
                            OrderCancellationSuccessFragmentArgs(effect.cancellationForSegment.orderId).toBundle()
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun OrderCancellationScreen(modifier: Modifier = Modifier, viewModel: OrderCancellationViewModel) {
    // Each new page state recomposes this and starts a crossfade between the old and new content.
    Crossfade(targetState = viewModel.viewState.collectAsState().value, label = "OrderCancellationAnimationState") { pageState ->
        when (pageState) {
            is OrderCancellationUiState.Reasons -> OrderCancellationReasonsForm(
                pageState.reasons,
                pageState.formState.collectAsState().value,
                modifier,
                viewModel::handleViewIntent,
            )

            is OrderCancellationUiState.Loading -> OrderCancellationLoadingState(modifier)
            else -> Unit // Do nothing
        }
    }
}
