/*
 * Relaunches the app's launcher activity in a fresh, cleared task, then ends the current process
 * so the app comes back in a new one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dranero.android.sdk.analytics.di.SDKAnalyticsActions

/** Restarts the app from its launcher activity, in a new process. */
class SDKAnalyticsActionsImpl(private val context: Context) : SDKAnalyticsActions {
    override fun restartApp() {
        // When this package has no launch intent, the method returns and nothing is restarted.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }
}
