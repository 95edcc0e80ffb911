/*
 * Declares a named handler that takes a deep link and optional configuration, and answers through
 * a callback that may add a bottom navigation tab.
 */
package unnamed

import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

interface ModuleDeepLinkHandler {
    val moduleName: String
    val featureConfigurationName: String
    fun execute(deepLink: String,
                deepLinkConfiguration: Map<String, String>?,
                callback: (deepLink: String, deepLinkConfiguration: Map<String, String>?, bottomNavigationTab: BEESBottomNavigationTab?) -> Unit)
}
