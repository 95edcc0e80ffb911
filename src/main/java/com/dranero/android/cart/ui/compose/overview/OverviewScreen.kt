/*
 * Renders the cart overview from the view model's state: a top navigation bar above a content box
 * that switches between loading, error with retry, loaded content and an empty view, according to
 * the overview's DataState. On entering composition it starts routing one-off effects through
 * ActionEventCollector and sends LoadAccount. Both run once per entry, not on recomposition. A
 * lifecycle observer sends Reset when the host is destroyed, and it is removed when the composable
 * leaves. A preview shows the content alone with mock data.
 */
package com.dranero.android.cart.ui.compose.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.cart.R
import com.dranero.android.cart.entity.CartOverview
import com.dranero.android.cart.entity.Overview
import com.dranero.android.cart.ui.compose.components.CartTopNavigationCompose
import com.dranero.android.cart.ui.compose.components.TopNavigationBackgroundSliver
import com.dranero.android.cart.ui.compose.components.standardLoadingScreen.StandardLoadingScreen
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import unnamed.DataState
import unnamed.DummyConfigurationHolder
import unnamed.OverviewActionViewState
import unnamed.OverviewScreenActions
import unnamed.OverviewScreenProps
import unnamed.OverviewViewState
import unnamed.SellerMock
import unnamed.TopNavigationActionListener
import unnamed.TopNavigationSelectorData

@Composable
@Suppress("LongMethod")
fun OverviewScreen(
    props: OverviewScreenProps,
    actions: OverviewScreenActions
) {
    val state by props.viewModel.state.collectAsState()
    // Falls back to an empty string until accountName is a Success, so loading and failure look
    // the same here.
    val headerText = (state.accountName as? DataState.Success)?.data ?: ""
    // The account name is reused as the selector icon text, while the bar's title comes from
    // props.headerText.
    val selectorIconText = headerText
    // True only when pocQuantity has loaded and exceeds one. For example, 2 gives true, while 1 or
    // any non-success state gives false.
    val hasTab = (state.pocQuantity as? DataState.Success)
        ?.data
        ?.let { it > 1 } ?: false

    // The constant key means collection starts once and is cancelled when the screen leaves
    // composition, so recomposition never adds a second collector.
    LaunchedEffect(true) {
        props.viewModel.effectFlow.collect(ActionEventCollector(actions))
    }

    // Sent once per entry into composition, not on each recomposition.
    LaunchedEffect(true) {
        props.viewModel.intent(OverviewComposeViewModel.Intent.LoadAccount)
    }

    // Resets the view model once the hosting lifecycle is destroyed
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if it changes, the previous observer is disposed and a new one
    // is registered on the new owner.
    DisposableEffect(lifecycleOwner) {
        // Only ON_DESTROY triggers Reset, and all other lifecycle events pass through without
        // effect.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                props.viewModel.intent(OverviewComposeViewModel.Intent.Reset)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // As the block's last expression this is the effect's result, and its dispose unregisters
        // the observer so it does not outlive the composable.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The selector is shown or hidden by hasTab but is always disabled.
        CartTopNavigationCompose(
            selectorData = TopNavigationSelectorData(
                text = props.headerText,
                selectorIconText = selectorIconText,
                hasSelector = hasTab,
                isEnabled = false
            ),
            actionsListener = TopNavigationActionListener(
                selectorContainerListener = actions.selectorContainerClickListener,
                backButtonContainerListener = actions.backButtonClickListener
            )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.brand_neutral_6)),
            contentAlignment = Alignment.TopStart,
            content = {
                if (state.overview !is DataState.Success) {
                    // The sliver is drawn behind every non-success overview state (loading, error,
                    // idle) and disappears once content is available.
                    TopNavigationBackgroundSliver(
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }

                when (val overview = state.overview) {
                    is DataState.Loading -> {
                        // The loading visuals follow the separate overviewLoadingState, not the
                        // overview value itself.
                        StandardLoadingScreen(
                            stateApi = state.overviewLoadingState
                        )
                    }
                    is DataState.Error -> {
                        // The error view carries the failure's throwable, and its retry sends
                        // LoadOverview to the view model again.
                        ApiStatusComponent(
                            state = ApiStatusState.Error(
                                throwable = overview.throwable,
                                onRetry = {
                                    props.viewModel.intent(
                                        OverviewComposeViewModel.Intent.LoadOverview
                                    )
                                }
                            )
                        )
                    }
                    is DataState.Success -> {
                        // A new OverviewViewState is built from the loaded data and locale
                        // formatter on each recomposition, while the actions are passed through
                        // unchanged.
                        OverviewContent(
                            viewState = OverviewViewState(overview.data, props.localeFormatter),
                            actionViewState = OverviewActionViewState(
                                proceedToCart = actions.proceedToCart,
                                onSellerClick = actions.onSellerClick
                            )
                        )
                    }
                    is DataState.Idle -> {
                        // Idle maps to the empty screen rather than to the loading view.
                        OverviewEmptyScreen()
                    }
                    else -> {
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun OverviewScreenPreview() {
    // Four identical empty mock sellers fill the list.
    val sellers = (1..4).map { SellerMock.emptySeller() }
    val overview = Overview(
        CartOverview(
            sellerQuantity = 2,
            sellerQuantityLabel = "Sellers",
            productsQuantity = 3,
            productsQuantityLabel = "Products",
            caption = "Make sure to check out with each seller."
        ),
        sellers
    )

    // Only OverviewContent is previewed, so no view model, navigation bar or effects are needed,
    // and the actions are no-op lambdas.
    OverviewContent(
        viewState = OverviewViewState(overview, DummyConfigurationHolder.configuration),
        actionViewState = OverviewActionViewState(
            proceedToCart = { _, _, _ -> },
            onSellerClick = { }
        )
    )
}
