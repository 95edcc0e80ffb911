/*
 * Handles "/categories" deep links for the browse tab of the bottom navigation. When the link
 * carries a categoryId query parameter, it opens that category, titled with the localized browse
 * categories string. Otherwise it opens the browse module.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.dranero.android.beesproductspage.R.string as BrowseStrings
import com.dranero.android.browse.BrowseNavigator
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class CategoriesDeeplinkHandler(
    private val browseActions: BrowseNavigator,
    private val context: Context
) : DeepLinkResult {
    override val path: String
        get() = "/categories"

    override fun bottomNavigationTab(): BEESBottomNavigationTab {
        return BEESBottomNavigationTab.MENU_BROWSE
    }

    override fun handle(deeplink: Uri, activity: Activity?) {
        deeplink.let {
            // getQueryParameter returns null only when the parameter is missing, so "?categoryId="
            // still takes the category branch with an empty id.
            val categoryId = it.getQueryParameter(ARG_ID)
            if (categoryId != null) {
                browseActions.openCategory(
                    context.getString(BrowseStrings.browse_categories),
                    categoryId,
                    null,
                    null,
                    "",
                    ""
                )
            } else {
                browseActions.openBrowseModule()
            }
        }
    }

    companion object {
        private const val ARG_ID = "categoryId"
    }
}
