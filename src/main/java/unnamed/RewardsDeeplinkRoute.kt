package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/rewards" open the rewards with the link, which names the page (`tabName`). The menu has no rewards tab in BEESBottomNavigationTab.
 */
class RewardsDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/rewards"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = null

    override fun handle(deeplink: Uri, activity: Activity?) {
        // The rewards screen reads its page (tabName) from the link itself.
        appActions.openRewards(deeplink)
    }
}
