/*
 * Connects recommendation UI callbacks to two action sets. recommenderActions builds quick-order
 * and featured-offers content and opens whole orders, while baseAppActions handles back
 * navigation, the cart, the popup, filter and sort, and the detail screens. The detail methods
 * turn a RecommendationInfo into the parameter shape each destination takes. They reuse its
 * screenDisplayed and position as the screen and placement. Composable and View content is handed
 * back through the caller's callback rather than returned.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import com.dranero.android.beerrecommender.data.model.RecommendationInfo
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.TrackingInfo

class RecommendationActionsHandler(
    private var recommenderActions: RecommenderActions,
    private var baseAppActions: BaseAppActions
) : RecommendationNavigator, ActionsRecommenderListener {
    override fun showAccountRecommendations(
        accountId: String,
        context: Context,
        callback: (@Composable () -> Unit) -> Unit
    ) {
        // The quick-order content built for accountId goes straight to callback. The method itself
        // returns nothing, and the value produced by also is discarded.
        recommenderActions.quickOrderComposable(accountId, context).also {
            callback.invoke(it)
        }
    }

    override fun showDefaultRecommendations(callback: (@Composable () -> Unit) -> Unit) {
        // Featured offers need no account, so the content is built and passed to callback
        // unconditionally.
        recommenderActions.featuredOffersComposable().also {
            callback.invoke(it)
        }
    }

    override fun navigateBack() {
        baseAppActions.navigateUp()
    }

    override fun openCart() {
        baseAppActions.openCart()
    }

    /**
     * The recommended item's id is both the combo opened and the recommendation's platform id.
     */
    override fun openComboDetails(recommendationInfo: RecommendationInfo) {
        // A missing recommendationId becomes an empty string for the combo info, whereas
        // openProductDetailsFragment passes it on unchanged, possibly null.
        baseAppActions.openComboDetails(
            id = recommendationInfo.itemId,
            referrerScreen = recommendationInfo.screenDisplayed,
            inBrowse = recommendationInfo.position,
            recommendationComboInfo = RecommendationComboInfo2(
                recommendQuantity = recommendationInfo.quantity,
                recommendationType = recommendationInfo.name,
                isDefaultRecommendation = recommendationInfo.isDefaultRecommendation,
                isSuggested = recommendationInfo.isSuggested,
                recommendationId = recommendationInfo.recommendationId.orEmpty(),
                platformId = recommendationInfo.itemId,
            )
        )
    }

    override fun openContextualPopup() {
        baseAppActions.openContextualPopup()
    }

    override fun openDiscountDetails(recommendationInfo: RecommendationInfo, platformId: String) {
        // The arguments are positional: item id, the caller's platformId, a fixed null, then
        // screenDisplayed and position.
        baseAppActions.openDiscountDetails(
            recommendationInfo.itemId,
            platformId,
            null,
            recommendationInfo.screenDisplayed,
            recommendationInfo.position
        )
    }

    override fun openFreeGoodsDetails(recommendationInfo: RecommendationInfo, platformId: String?) {
        // When platformId is null nothing happens; otherwise it is the promotion opened.
        platformId?.let {
            baseAppActions.navigateToFreeGoodDetails(
                promotionId = platformId,
                referrerScreen = recommendationInfo.screenDisplayed,
                inBrowse = recommendationInfo.position
            )
        }
    }

    override fun openHexaFilter() {
        baseAppActions.openHexaFilter()
    }

    override fun openHexaSort() {
        baseAppActions.openHexaSort()
    }

    override fun openProductDetailsFragment(
        recommendationInfo: RecommendationInfo
    ) {
        // The quantity is widened with toLong for ProductDetailsParameters. screenDisplayed and
        // position are wrapped in a TrackingInfo instead of being passed as separate arguments.
        baseAppActions.openProductDetails(
            productDetailsParameters = ProductDetailsParameters(
                itemId = recommendationInfo.itemId,
                recommendationId = recommendationInfo.recommendationId,
                trackingInfo = TrackingInfo(
                    screenName = recommendationInfo.screenDisplayed,
                    position = recommendationInfo.position
                ),
                recommendationType = recommendationInfo.name,
                recommendedQuantity = recommendationInfo.quantity.toLong(),
                isSuggested = recommendationInfo.isSuggested
            )
        )
    }

    override fun openViewEntireOrder(orderId: String?) {
        // A null orderId is forwarded unchanged; any handling of it is left to recommenderActions.
        recommenderActions.openViewEntireOrder(orderId)
    }

    override fun loadRecommendationView(
        accountId: String,
        context: Context,
        callback: (View) -> Unit
    ) {
        // The view is built for the account and passed to callback right away; without one
        // (quick order off, or it failed) the callback is not called.
        recommenderActions.quickOrderView(accountId, context)?.let {
            callback.invoke(it)
        }
    }
}
