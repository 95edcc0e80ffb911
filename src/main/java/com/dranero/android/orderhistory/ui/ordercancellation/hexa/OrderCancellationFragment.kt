package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationLoadingState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationReasonsForm

@Composable
private fun OrderCancellationScreen(modifier: Modifier = Modifier, viewModel: OrderCancellationViewModel) {
    // Each new view state fades in over the previous one. Reasons also collects its own formState,
    // so form edits recompose the form without a new page state.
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
