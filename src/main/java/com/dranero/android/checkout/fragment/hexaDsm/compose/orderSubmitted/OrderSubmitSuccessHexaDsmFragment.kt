/*
 * Shows an order-submitted screen built with Compose and driven by a Koin-provided view model.
 * When the view is created, the fragment sends the order from its navigation arguments to the view
 * model. It renders the view model's state and turns the screen's clicks into intents. A collector
 * handles one-off effects by loading a bundled JSON asset, opening an app or its store page,
 * opening a URL, or going back. The toolbar is hidden while the screen is started, and the toolbar
 * and default status bar color come back on stop.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.orderSubmitted

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CoreCheckoutComposeFragment
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderSubmitSuccessHexaDsmFragment : CoreCheckoutComposeFragment() {

    private val args by navArgs<OrderSubmitSuccessHexaDsmFragmentArgs>()

    private val orderViewModel by viewModel<OrderSubmitViewModelCompose>()

    @Composable
    private fun SetOrderSubmittedScreen(state: State<OrderSubmitViewModelCompose.ViewState>) {
        OrderSubmitted(
            viewState = state.value,
            onFintechCardClicked = { optOut, country -> onFintechCardClicked(optOut, country) },
            onFloatingButtonClicked = { optOut -> onFloatingButtonClicked(optOut) }
        )
    }

    // Reacts to one-off effects emitted by the view model while the view is alive.
    private fun addEffectCollector() = viewLifecycleOwner.lifecycleScope.launch {
        // The coroutine is tied to the view lifecycle, so collection stops when the view is
        // destroyed, even if the fragment itself remains.
        orderViewModel.effectFlow.collect { effect ->
            when {
                // Reads the whole asset file into one string and hands it to the view model; use
                // closes the reader even if readText throws.
                effect == OrderSubmitViewModelCompose.Effect.FintechEnabled -> {
                    orderViewModel.intent(
                        OrderSubmitViewModelCompose.Intent.LoadFintechJson(
                            jsonString = requireContext().assets.open(FINTECH_JSON_NAME)
                                .bufferedReader().use {
                                    it.readText()
                                }
                        )
                    )
                }
                effect == OrderSubmitViewModelCompose.Effect.FintechCardTracked -> {
                    externalNavigation.openAppOrStore(
                        requireContext(),
                        getString(R.string.checkout_fintech_beesbank_package_url),
                        getString(R.string.checkout_fintech_beesbank_store_url)
                    )
                }
                // A null navigation or target becomes an empty string, which is parsed into an
                // empty Uri rather than skipped.
                effect is OrderSubmitViewModelCompose.Effect.NavigateWithMulticontract -> {
                    externalNavigation.openUrl(
                        Uri.parse(effect.navigation?.target.orEmpty())
                    )
                }
                effect == OrderSubmitViewModelCompose.Effect.NavigationDismissed -> {
                    externalNavigation.navigateBack()
                }
            }
        }
    }

    private fun onFintechCardClicked(optOut: Boolean, country: String) {
        orderViewModel.intent(
            OrderSubmitViewModelCompose.Intent.FintechCardClicked(optOut, country)
        )
    }

    private fun onFloatingButtonClicked(optOut: Boolean) {
        orderViewModel.intent(
            OrderSubmitViewModelCompose.Intent.OnFloatingButtonClicked(optOut)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, not the fragment's, so the
            // state collection does not outlive the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                val state = orderViewModel.state.collectAsState()

                // Uses the first element of backgroundTruckPair as the status bar color when the
                // pair is present, otherwise the order-submitted default, and reapplies it
                // whenever the state changes.
                setStatusBarColor(
                    state.value.backgroundTruckPair?.first ?: R.color.order_submitted_status_bar_color
                )

                SetOrderSubmittedScreen(state)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hideToolbar()
        // Sent on every start, including a return to this screen from another one, not only the
        // first.
        orderViewModel.intent(OrderSubmitViewModelCompose.Intent.Empty)
    }

    override fun onStop() {
        super.onStop()
        // Restores the shared chrome so that screens shown after this one do not keep the hidden
        // toolbar or the custom status bar color.
        setStatusBarColor(R.color.default_status_bar_color)
        showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
        // The effect collector is started before the load intent is sent, so effects raised while
        // loading have an active collector.
        addEffectCollector()
        orderViewModel.intent(
            OrderSubmitViewModelCompose.Intent.LoadOrderSubmitted(args.orderSubmitted)
        )
    }

    companion object {
        private const val FINTECH_JSON_NAME = "fintechPocIds.json"
    }
}
