package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import com.dranero.android.beerrecommender.data.model.RecommendationInfo
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * Forwards navigator and listener calls to recommenderActions or baseAppActions and keeps no other
 * state.
 */
class RecommendationActionsHandler(
    private var recommenderActions: RecommenderActions,
    private var baseAppActions: BaseAppActions
) : RecommendationNavigator, ActionsRecommenderListener {
    override fun showAccountRecommendations(
        accountId: String,
        context: Context,
        callback: (@Composable () -> Unit) -> Unit
    ) {
        // The composable is passed to callback right away, once per call, on the caller's thread.
        recommenderActions.getAccountRecommendations(accountId, context).also {
            callback.invoke(it)
        }
    }

    override fun showDefaultRecommendations(callback: (@Composable () -> Unit) -> Unit) {
        recommenderActions.getDefaultRecommendations().also {
            callback.invoke(it)
        }
    }

    override fun navigateBack() {
        baseAppActions.navigateUp()
    }

    override fun openCart() {
        baseAppActions.navigateToCart(clearStack = true)
    }

    /**
     * The same recommendation id is sent as both vendorId and sku. A missing screenName becomes an
     * empty string.
     */
    override fun openComboDetails(recommendationInfo: RecommendationInfo) {
        baseAppActions.navigateToComboDetails(
            vendorId = recommendationInfo.id,
            screenName = recommendationInfo.screenName ?: "",
            sortIndex = recommendationInfo.position.toInt(),
            recommendationComboInfo = RecommendationComboInfo(
                depth = recommendationInfo.recommendedQuantity.toInt(),
                recommendationType = recommendationInfo.recommendationType,
                isDefaultRecommendation = recommendationInfo.isDefaultRecommendation,
                isSuggested = recommendationInfo.isSuggested,
                recommenderId = recommendationInfo.recommendationId,
                sku = recommendationInfo.id,
            )
        )
    }

    override fun openContextualPopup() {
        baseAppActions.openContextualPopup()
    }

    /**
     * The third argument is always null here. Arguments are positional, so their order must match
     * navigateToDiscountDetails.
     */
    override fun openDiscountDetails(recommendationInfo: RecommendationInfo, platformId: String) {
        baseAppActions.navigateToDiscountDetails(
            recommendationInfo.id,
            platformId,
            null,
            recommendationInfo.screenName ?: "",
            recommendationInfo.position.toInt()
        )
    }

    override fun openFreeGoodsDetails(recommendationInfo: RecommendationInfo, platformId: String?) {
        // When platformId is null nothing happens; otherwise it is sent as accountId.
        platformId?.let {
            baseAppActions.navigateToFreeGoodsDetails(
                accountId = platformId,
                skuOrSubstance = null,
                screenName = recommendationInfo.screenName ?: "",
                position = recommendationInfo.position.toInt()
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
        // recommendedQuantity is passed as is here, while openComboDetails converts it with
        // toInt() for depth.
        baseAppActions.openProductDetails(
            productDetailsParameters = ProductDetailsParameters(
                sku = recommendationInfo.id,
                recommenderId = recommendationInfo.recommendationId,
                trackingInfo = TrackingInfo(
                    screenName = recommendationInfo.screenName ?: "",
                    position = recommendationInfo.position.toInt()
                ),
                recommendationType = recommendationInfo.recommendationType,
                recommendedQuantity = recommendationInfo.recommendedQuantity,
                isSuggested = recommendationInfo.isSuggested
            )
        )
    }

    override fun openViewEntireOrder(orderId: String?) {
        recommenderActions.openViewEntireOrder(orderId)
    }

    override fun loadRecommendationView(
        accountId: String,
        context: Context,
        callback: (View) -> Unit
    ) {
        // The view is built for the account and passed to callback right away.
        recommenderActions.getRecommendationView(accountId, context).also {
            callback.invoke(it)
        }
    }
}
