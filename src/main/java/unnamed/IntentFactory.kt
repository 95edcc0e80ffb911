/*
 * Builds intents for an action, restricted to the calling app's own package.
 */
package unnamed

import android.content.Context
import android.content.Intent

object IntentFactory {
    fun createPackageIntent(context: Context, action: String): Intent {
        return Intent(action).setPackage(context.packageName)
    }
}
