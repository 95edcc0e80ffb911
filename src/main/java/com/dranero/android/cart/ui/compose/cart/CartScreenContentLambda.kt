/*
 * Renders the cart screen from the fields given to the constructor. A top navigation bar sits
 * above a content area that switches on the order-info DataState: a loading screen, an error with
 * a retry action, the success content behind a still-loading skeleton, or the empty-cart screen. A
 * toast slides over the content, and for the success state a dimming overlay covers the whole
 * screen. The MutableState fields are the same objects handed to CartSuccessContent and CartToast,
 * so this body and those children read one shared value. invoke() has to be called from inside a
 * composition.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.beesdsm.beescustomerdsm.components.stillloading.StillLoadingComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.stillloading.StillLoadingType
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.ui.compose.cart.config.BottomSheetDialogType
import com.dranero.android.cart.ui.compose.components.CartTopNavigationCompose
import com.dranero.android.cart.ui.compose.components.TopNavigationBackgroundSliver
import com.dranero.android.cart.ui.compose.components.standardLoadingScreen.StandardLoadingScreen
import com.dranero.android.cart.ui.compose.utils.noRippleClickable
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccountCommons
import unnamed.CartContentSellerConfig
import unnamed.CartEmptyScreenActions
import unnamed.CartEmptyScreenProps
import unnamed.CartScreenActions
import unnamed.CartScreenProps
import unnamed.CartTopNavigationProps
import unnamed.DataState
import unnamed.EmptiesViewListener
import unnamed.ProductListConfig
import unnamed.R
import unnamed.SummarySheetState
import unnamed.TopMessagesConfig
import unnamed.TopNavigationCallbacks

/**
 * Keeps every input as a constructor field so that invoke() takes no arguments. The screen's state
 * objects pass through unchanged to the composables it calls.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CartScreenContentLambda(
    private val viewState: State<CartComposeViewModel.ViewState>,
    private val summarySheetState: SummarySheetState,
    private val cartScreenProps: CartScreenProps,
    private val account: AccountCommons?,
    private val pocQuantity: Int?,
    private val cartScreenActions: CartScreenActions,
    private val isDelayed: Boolean,
    private val toastVisibility: MutableState<Boolean>,
    private val pullRefreshState: PullRefreshState,
    private val isShowingPullToRefresh: Boolean,
    private val productListConfig: ProductListConfig,
    private val topMessagesConfig: TopMessagesConfig,
    private val cartContentSellerConfig: CartContentSellerConfig,
    private val runningPricingState: RunningPricingState,
    private val minimumOrderDetailedMessageEnabled: Boolean,
    private val isDiscountCtaMessageEnabled: Boolean,
    private val gpaDeliveryBannerEnabled: Boolean,
    private val summaryHeaderHeight: MutableState<Dp>,
    private val summaryDynamic: Boolean,
    private val coroutineScope: CoroutineScope,
    private val rewardsViewListener: RewardsViewListener,
    private val emptiesViewListener: EmptiesViewListener,
    private val proceedToCheckoutListener: () -> Unit,
    private val trayPopup: MutableState<BottomSheetDialogType?>,
    private val dialogSheetState: BottomSheetState,
    private val totalValue: String,
    private val showSummaryHeaderState: MutableState<Boolean>,
    private val summarySheetAlphaState: MutableState<Float>
) {

    // Reads viewState.value in several places, so any change to the view state recomposes this
    // whole body.
    @Composable
    operator fun invoke() {
        // The outer Box layers its children. The dimming overlay is declared after the Column, so
        // it draws over everything, the top bar included.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                val title = cartScreenProps.title
                // A null account gives an empty display name instead of null.
                val accountName = account?.displayName ?: ""
                // Only a known count above one counts as multiple: null or 1 gives false, 2 gives
                // true.
                val hasMultiplePocs = pocQuantity != null && pocQuantity > 1
                val hasMultipleCarts = cartScreenProps.cartCount > 1
                val topNavigationProps = CartTopNavigationProps(title, accountName, hasMultiplePocs, hasMultipleCarts)
                // The first argument is the back action. The trailing lambda asks the view model
                // to open account selection.
                val topNavigationCallbacks = TopNavigationCallbacks(cartScreenActions.onBackClick) {
                    cartScreenProps.cartViewModel.onIntent(CartComposeViewModel.Intent.OpenAccountSelection)
                }
                // The maximum zIndex draws the bar above any sibling in the Column that overlaps
                // it.
                CartTopNavigationCompose(Modifier.zIndex(Float.MAX_VALUE), topNavigationProps, topNavigationCallbacks)
                // weight(1f) gives this box all the height left below the top bar.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(colorResource(R.color.cart_background))
                ) {
                    // The background sliver appears only while the order info is not a success. It
                    // is declared first, so the state content draws over it.
                    if (viewState.value.orderInfoState !is DataState.Success) {
                        TopNavigationBackgroundSliver(Modifier.align(Alignment.TopCenter))
                    }
                    // Copying the state into a local val lets the branches smart-cast it. The
                    // Error branch can then read throwable, and the Success branch passes the
                    // typed state on.
                    val orderInfoState: DataState<OrderInfo> = viewState.value.orderInfoState
                    when (orderInfoState) {
                        is DataState.Loading -> StandardLoadingScreen(viewState.value.loadingState)
                        is DataState.Error -> ApiStatusComponent(
                            ApiStatusState.Error(orderInfoState.throwable) {
                                // Retry sends the Retry intent to the same view model used for
                                // account selection.
                                cartScreenProps.cartViewModel.onIntent(CartComposeViewModel.Intent.Retry)
                            }
                        )
                        is DataState.Success -> StillLoadingComponent(
                            isDelayed,
                            StillLoadingType.Skeleton {
                                // The real content is built inside the Skeleton lambda, and
                                // isDelayed goes to StillLoadingComponent with it.
                                // showSummaryHeaderState is passed here and also read below to
                                // decide whether the overlay appears.
                                CartSuccessContent(
                                    pullRefreshState,
                                    isShowingPullToRefresh,
                                    productListConfig,
                                    orderInfoState,
                                    topMessagesConfig,
                                    cartContentSellerConfig,
                                    cartScreenProps,
                                    runningPricingState,
                                    minimumOrderDetailedMessageEnabled,
                                    isDiscountCtaMessageEnabled,
                                    gpaDeliveryBannerEnabled,
                                    summaryHeaderHeight,
                                    summaryDynamic,
                                    coroutineScope,
                                    rewardsViewListener,
                                    emptiesViewListener,
                                    proceedToCheckoutListener,
                                    trayPopup,
                                    dialogSheetState,
                                    totalValue,
                                    showSummaryHeaderState
                                )
                            }
                        )
                        is DataState.Empty -> CartEmptyScreen(
                            CartEmptyScreenProps(cartScreenProps.cartCount),
                            CartEmptyScreenActions { cartScreenActions.onBackClick() }
                        )
                    }
                    // Declared last in the content box, so the toast draws above whichever state
                    // is shown. The offsets of -it slide it in from one full height above its
                    // place and back out upward.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = toastVisibility.value,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(horizontal = 24.dp, vertical = 10.dp),
                        enter = slideInVertically(initialOffsetY = { -it }),
                        exit = slideOutVertically(targetOffsetY = { -it })
                    ) {
                        // CartToast receives the same toastVisibility state that drives this
                        // AnimatedVisibility.
                        CartToast(viewState, toastVisibility)
                    }
                }
            }
            // Dimming overlay behind the summary sheet; tapping it collapses the sheet when it is open
            if (viewState.value.orderInfoState is DataState.Success && showSummaryHeaderState.value) {
                // The alpha is clamped to the range 0 to 0.4. For example, 0.7 gives 0.4, -0.2
                // gives 0, and 0.25 stays 0.25.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color.Black.copy(
                                alpha = summarySheetAlphaState.value.coerceAtLeast(0f).coerceAtMost(0.4f)
                            )
                        )
                        .then(
                            if (summarySheetState.sheetState.i()) {
                                // A click handler is attached only when sheetState.i() is true.
                                // noRippleClickable gives no ripple on the overlay.
                                Modifier.noRippleClickable {
                                    // The effect is a suspend function, so it runs in a coroutine
                                    // launched from the given scope instead of in the click
                                    // callback itself.
                                    coroutineScope.launch { summarySheetState.CartScreenSummarySheetEffect() }
                                }
                            } else {
                                // An empty Modifier leaves the chain unchanged, so the overlay has
                                // no click handler.
                                Modifier
                            }
                        )
                )
            }
        }
    }
}
