package unnamed

import android.app.Application
import android.content.Context
import com.dranero.android.sdk.oauth.b2c.SDKOAuth

/**
 * Joins the sign-in gate to this app: the sign-in SDK is set up for the application (with the
 * app's sign-in settings) before the gate signs anyone in.
 */
class TapwiserAccessManagementIntegration(private val context: Context) : Startable {

    override fun start() {
        SDKOAuth.init(context.applicationContext as Application)
    }
}
