/*
 * Implements CartRecommender by handing both forms of the recommendation, the view and the Compose
 * content, to the forgotten-items calls of RecommenderActions with the vendor id unchanged.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

/** The cart's forgotten items, from the recommender. */
class CartRecommenderImpl(private val recommenderActions: RecommenderActions) : CartRecommender {
    override fun createView(vendorID: String?, activity: Activity): FrameLayout? =
        recommenderActions.forgottenItemsView(vendorID, activity)

    override fun createContent(vendorID: String?): @Composable () -> Unit =
        recommenderActions.forgottenItemsComposable(vendorID)
}
