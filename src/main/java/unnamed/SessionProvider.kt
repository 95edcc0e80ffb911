package unnamed

import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * The deeplink being opened in this session and the bottom-menu tab it belongs to.
 */
interface SessionProvider {
    val deeplink: Uri?
    val bottomNavigationTab: BEESBottomNavigationTab?

    fun storeDeeplink(uri: Uri)

    fun updateBottomNavigationTab(bottomNavigationTab: BEESBottomNavigationTab?)
}
