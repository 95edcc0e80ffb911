/*
 * Builds the cart screen body: a full-size Box with pull-to-refresh and its indicator, then
 * CartContentProps and CartContentActions built from the constructor values, both passed to
 * CartContent. State is shared through MutableState fields: summaryHeaderHeight is read while
 * composing, and the action lambdas write trayPopup and showSummaryHeader. Sheet calls from the
 * lambdas are launched on coroutineScope because they run from plain callbacks.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.ui.compose.cart.config.BottomSheetDialogType
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CartContentActions
import unnamed.CartContentProps
import unnamed.CartContentSellerConfig
import unnamed.CartScreenProps
import unnamed.DataState
import unnamed.EmptyItemActionListener
import unnamed.ProductListConfig
import unnamed.TopMessagesConfig

/**
 * Holds every input the slot needs, so invoke takes no arguments; the fields are read on each
 * composition, so reading a MutableState value inside invoke makes that composition follow its
 * changes.
 */
private class CartContentSlot(
    private val pullRefreshState: PullRefreshState,
    private val isShowingPullToRefresh: Boolean,
    private val productListConfig: ProductListConfig,
    private val cartResource: DataState<OrderInfo>,
    private val topMessagesConfig: TopMessagesConfig,
    private val cartContentSellerConfig: CartContentSellerConfig,
    private val cartScreenProps: CartScreenProps,
    private val runningPricingState: RunningPricingState,
    private val minimumOrderDetailedMessageEnabled: Boolean,
    private val isDiscountCtaMessageEnabled: Boolean,
    private val gpaDeliveryBannerEnabled: Boolean,
    private val summaryHeaderHeight: MutableState<Dp>,
    private val summaryDynamic: Boolean,
    private val coroutineScope: CoroutineScope,
    private val rewardsViewListener: RewardsViewListener,
    private val emptiesViewListener: EmptyItemActionListener,
    private val proceedToCheckoutListener: () -> Unit,
    private val trayPopup: MutableState<BottomSheetDialogType>,
    private val dialogSheetState: BottomSheetState,
    private val totalValue: String,
    private val showSummaryHeader: MutableState<Boolean>
) {
    // Cart content laid out under a pull-to-refresh indicator
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The pullRefresh modifier routes drag gestures into pullRefreshState, and fillMaxSize
        // makes the whole screen area respond to the pull.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // Box draws later children on top by default, so zIndex 1 keeps the indicator above
            // the cart content added after it.
            PullRefreshIndicator(
                isShowingPullToRefresh,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter).zIndex(1.0f)
            )
            // Precondition: cartResource must be DataState.Success here; any other state makes
            // this cast throw ClassCastException.
            val success = cartResource as DataState.Success<OrderInfo>
            // summaryHeaderHeight.value is read here, so a change in header height recomposes the
            // content with the new value.
            val cartContentPropsPrimary: CartContentProps = CartContentProps(
                productListConfig,
                success.data,
                topMessagesConfig,
                cartContentSellerConfig,
                cartScreenProps.localeFormatter,
                runningPricingState,
                minimumOrderDetailedMessageEnabled,
                isDiscountCtaMessageEnabled,
                gpaDeliveryBannerEnabled,
                success.data.proceedToCheckout,
                summaryHeaderHeight.value,
                summaryDynamic,
                coroutineScope,
                null
            )
            // Callback order: rewards listener, empties listener, remove-all handler, summary
            // visibility handler, checkout listener.
            val cartContentActions: CartContentActions = CartContentActions(
                rewardsViewListener,
                emptiesViewListener,
                {
                    // The tray type is set before the sheet call, so the sheet already holds
                    // REMOVE_ALL when dialogSheetState.v() runs in the launched coroutine.
                    trayPopup.value = BottomSheetDialogType.REMOVE_ALL
                    coroutineScope.launch {
                        dialogSheetState.v()
                    }
                },
                { enabled: Boolean ->
                    if (summaryDynamic) {
                        // The header is shown only while the summary itself is out of view
                        showSummaryHeader.value = !enabled
                        // Example with summaryDynamic true: enabled true hides the header and
                        // sends TrackOrderSummaryViewed with SCROLL_DOWN and totalValue; enabled
                        // false shows the header and tracks nothing. With summaryDynamic false the
                        // callback does nothing.
                        if (enabled) {
                            cartScreenProps.cartViewModel.onIntent(
                                CartComposeViewModel.Intent.TrackOrderSummaryViewed(
                                    SegmentCartAnalytics.OrderSummaryViewedMethod.SCROLL_DOWN,
                                    totalValue
                                )
                            )
                        }
                    }
                },
                proceedToCheckoutListener
            )
            // CartContent receives the data and the callbacks as two separate objects.
            CartContent(cartContentPropsPrimary, cartContentActions)
        }
    }
}
