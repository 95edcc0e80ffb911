package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

/** What the app's screens (home, cart) take from the recommender: its carousels, views and screens. */
interface RecommenderActions {
    fun checkCsustTriggerOnCart(context: Context)

    fun forgottenItemsComposable(vendorID: String?): @Composable () -> Unit

    fun featuredOffersComposable(): @Composable () -> Unit

    fun quickOrderComposable(customerId: String, context: Context): @Composable () -> Unit

    fun quickOrderView(customerId: String, context: Context): FrameLayout?

    fun forgottenItemsView(vendorID: String?, context: Context): FrameLayout?

    fun openViewEntireOrder(vendorId: String?)
}
