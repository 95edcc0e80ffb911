/*
 * Bridges RecommenderActions to the recommender module by handing each request to
 * RecommenderViewProvider, which returns either Compose content or classic FrameLayout views.
 * Navigation to the entire-order screen reads a remote config flag to choose between two
 * destinations. The NavController is looked up through Koin, not passed in the constructor.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dranero.android.beerrecommender.data.providers.RecommenderFirebaseRemoteConfigProvider
import com.dranero.android.beerrecommender.ui.providers.RecommenderViewProvider
import org.koin.java.KoinJavaComponent

class RecommenderViewDelegate(
    private val recommenderViewProvider: RecommenderViewProvider,
    private val recommenderRemoteProvider: RecommenderFirebaseRemoteConfigProvider
) : RecommenderActions {

    /**
     * Resolved lazily from Koin, so it is fetched on first navigation, not when the delegate is
     * built.
     */
    private val navController: NavController by KoinJavaComponent.inject(NavController::class.java)

    override fun checkCsustTriggerOnCart(context: Context) {
        recommenderViewProvider.checkCSUSTriggerOnCart(context)
    }

    override fun forgottenItemsComposable(vendorID: String?): @Composable () -> Unit {
        return recommenderViewProvider.provideForgottenItemsComposable(vendorID)
    }

    override fun featuredOffersComposable(): @Composable () -> Unit {
        return recommenderViewProvider.provideFeaturedOffers()
    }

    override fun quickOrderComposable(customerId: String, context: Context): @Composable () -> Unit {
        return recommenderViewProvider.provideQuickOrderComposable(customerId)
    }

    /**
     * Any Throwable raised while the quick-order view is built is swallowed, and the caller gets
     * null instead of a crash.
     */
    override fun quickOrderView(customerId: String, context: Context): FrameLayout? {
        return try {
            recommenderViewProvider.provideQuickOrder(customerId, context)
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * Unlike quickOrderView, errors from the provider here are not caught.
     */
    override fun forgottenItemsView(vendorID: String?, context: Context): FrameLayout? {
        return recommenderViewProvider.provideForgottenItemsV2(vendorID, context)
    }

    /**
     * The flag is compared with true, so a null flag takes the plain entire-order route. Only the
     * hexaDsm route receives vendorId in its arguments, and it may be null.
     */
    override fun openViewEntireOrder(vendorId: String?) {
        if (recommenderRemoteProvider.configs.isHexaDsmEnabled == true) {
            navController.navigateToId(
                ActionIds.hexaDsmEntireOrder,
                args = bundleOf(
                    "vendorId" to vendorId
                )
            )
        } else {
            navController.navigateToId(ActionIds.entireOrder)
        }
    }
}
