/*
 * Turns cart events into navigation: an item change opens either a category-search destination or
 * a browse deep link, opening the cart navigates to the cart action, and dismissal calls
 * BaseAppActions.openPoCTray.
 */
package unnamed

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

class NavControllerNavigator(val navController: NavController, val baseAppActions: BaseAppActions) : CartEventListener {

    override fun onItemChanged(categoryId: String, extraId: String, title: String, categorySearch: Boolean) {
        // The helpers take their arguments in different orders, so check positions when changing
        // either call.
        if (categorySearch) {
            navigateToCategorySearch(categoryId, extraId, title)
        } else {
            navigateToBrowseUri(categoryId, title, extraId)
        }
    }

    override fun openCart() {
        navController.navigate(ActionIds.cart)
    }

    override fun onDismiss() {
        baseAppActions.openPoCTray()
    }

    fun navigateToBrowseUri(categoryId: String?, title: String?, extraId: String?) {
        val uri = Uri.Builder()
            .scheme("browse")
            .authority("openItemsFragment")
            .path("/$title/$categoryId/$extraId")
            .build()
        navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
    }

    /**
     * Null category id and title become empty strings here, while extraId is passed through
     * unchanged.
     */
    fun navigateToCategorySearch(categoryId: String?, extraId: String?, title: String?) {
        navController.navigate(
            AppNavigationActions.actionRewardsToCategory(categoryId.orEmpty(), title.orEmpty(), extraId)
        )
    }
}
