/*
 * Implements DeeplinkActions by storing and handling deeplinks, and hands up navigation to
 * BaseAppActions.
 */
package unnamed

import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

class DeeplinkNavigator(
    private val deeplinkState: SessionProvider,
    private val baseAppActions: BaseAppActions,
    private val deeplinkHandler: ConfigProvider
) : DeeplinkActions {

    override fun navigateTo(url: String) {
        val uri = Uri.parse(url)
        // Stored before handleDeeplink runs, since that call receives no URI.
        deeplinkState.storeDeeplink(uri)
        deeplinkHandler.handleDeeplink()
    }

    override fun navigateUp() {
        baseAppActions.navigateUp()
    }
}
