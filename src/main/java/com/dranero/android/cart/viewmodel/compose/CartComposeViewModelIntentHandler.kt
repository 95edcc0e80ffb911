/*
 * Routes each cart intent to the matching view-model action, passing the intent's fields as
 * arguments in the order the action takes them. Most branches only forward the call and suspend
 * until it returns; ViewCart and ClearCart change state here, and TrackBackClicked calls the
 * analytics object directly.
 */
package com.dranero.android.cart.viewmodel.compose

internal suspend fun CartComposeViewModel.handleIntent(intent: CartComposeViewModel.Intent) {
    when (intent) {
        is CartComposeViewModel.Intent.Setup -> setupSeller(
            intent.cartId,
            intent.vendorId,
            intent.sellerQuantity
        )
        is CartComposeViewModel.Intent.SaveEmpties -> saveEmpties(
            intent.emptiesItemId,
            intent.newQuantity,
            intent.isRequestCartCalculationForEmpties,
            intent.data,
            intent.previousPosition
        )
        is CartComposeViewModel.Intent.UpdateQuantity -> updateQuantity(
            intent.productCommons,
            intent.originalQuantity,
            intent.typeEditor
        )
        is CartComposeViewModel.Intent.RemoveItem -> removeItem(intent.productCommons, intent.productRemovalMethod)
        is CartComposeViewModel.Intent.Refresh -> refresh()
        is CartComposeViewModel.Intent.RemoveRewardsProduct -> removeRewardsProduct(intent.id)
        is CartComposeViewModel.Intent.SetUpMessageNavigators -> setUpMessageNavigators(intent.message)
        is CartComposeViewModel.Intent.ViewCart -> {
            // ViewCart first shows the pull-to-refresh indicator and only then starts loading
            // items from an empty list, so the indicator is on before loading begins.
            setState(ShowPullToRefreshReducer)
            loadCartItems(CartComposeViewModel.emptyItemList())
        }
        is CartComposeViewModel.Intent.RemoveAllItems -> removeAllItems(intent.buttonLabel)
        is CartComposeViewModel.Intent.Retry -> retry()
        is CartComposeViewModel.Intent.Dismiss -> dismiss()
        is CartComposeViewModel.Intent.TrackOrderSummaryViewed -> trackOrderSummaryViewed(
            intent.viewedMethod,
            intent.total
        )
        // Matched without is, so Init, CheckoutClicked and CartDisplayed are compared by equality,
        // which suits intents that carry no data.
        CartComposeViewModel.Intent.Init -> initialize()
        CartComposeViewModel.Intent.CheckoutClicked -> goToCheckout()
        CartComposeViewModel.Intent.CartDisplayed -> onCartDisplayed()
        is CartComposeViewModel.Intent.TrackButtonClicked -> trackButtonClicked(
            intent.buttonName,
            intent.screenName
        )
        // ClearCart swaps the whole view state for a fresh default ViewState instead of editing
        // single fields.
        CartComposeViewModel.Intent.ClearCart -> setState(ResetViewStateReducer)
        is CartComposeViewModel.Intent.TrackBackClicked -> cartAnalytics.trackBackClicked(intent.backButtonName)
    }
}
