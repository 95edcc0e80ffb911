/*
 * Routes rio module deep links: the par list path goes to a new or legacy par list route depending
 * on a remote configuration flag, and any other path goes home. Every navigation targets the my
 * account menu tab.
 */
package unnamed

import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class RioDeepLinkHandler(private val firebaseRemoteConfigProvider: RioConfigurationRepository) :
    ModuleDeepLinkHandler {
    override val featureConfigurationName = "rio_configuration"
    override val moduleName = "rio"

    companion object {
        /**
         * The legacy route appends /legacy to this, giving parlist/legacy.
         */
        private const val ROUTE_PARLIST = "parlist"

        // Module deepLink paths
        private const val PATH_PARLIST = "/rio/parlist"
    }

    override fun execute(
        path: String,
        parameters: Map<String, String>?,
        navigate: (
            route: String,
            parameters: Map<String, String>?,
            navigationTab: BEESBottomNavigationTab?
        ) -> Unit,
    ) {
        val navigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT
        // The path must match exactly, so /rio/parlist/ with a trailing slash falls to home.
        when (path) {
            PATH_PARLIST -> {
                // With Hexa DSM enabled in the remote configuration the new par list route is used, otherwise the legacy one
                if (firebaseRemoteConfigProvider.getConfigs().isHexaDsmEnabled == true) {
                    navigate(
                        ROUTE_PARLIST,
                        parameters,
                        navigationTab
                    )
                } else {
                    // Reached when the flag is false or null, since == true treats null as
                    // disabled.
                    navigate(
                        "$ROUTE_PARLIST/legacy",
                        parameters,
                        navigationTab
                    )
                }
            }
            else -> {
                // Unknown paths drop the incoming parameters.
                navigate("home", null, navigationTab)
            }
        }
    }
}
