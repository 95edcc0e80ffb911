package unnamed

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * The browse module's deep-link handler (module "browse", its paths listed under
 * "browse_configuration"): a browse link opens the browse module's own route of the same path
 * (`browse://<path>`, as the main graph's browse deep links name them) with its parameters, on the
 * tab the app is on.
 */
class BrowseConfigRepository(
    private val remoteConfig: BrowseFirebaseRemoteConfigProvider
) : ModuleDeepLinkHandler {
    override val moduleName: String = "browse"
    override val featureConfigurationName: String = "browse_configuration"

    override fun execute(
        deepLink: String,
        deepLinkConfiguration: Map<String, String>?,
        callback: (deepLink: String, deepLinkConfiguration: Map<String, String>?, bottomNavigationTab: BEESBottomNavigationTab?) -> Unit
    ) {
        callback(deepLink.removePrefix("/"), deepLinkConfiguration, null)
    }
}
