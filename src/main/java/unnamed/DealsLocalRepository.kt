package unnamed

import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * The deals module's deep-link handler (module "deals", configured under "deals_configuration"):
 * every deals link opens the deals screen under the promotions tab, the link's path handed on as
 * the deep link that picks the tab (/combos, /discounts, /freegoods …).
 */
class DealsLocalRepository : ModuleDeepLinkHandler {
    override val moduleName: String = "deals"
    override val featureConfigurationName: String = "deals_configuration"

    override fun execute(
        deepLink: String,
        deepLinkConfiguration: Map<String, String>?,
        callback: (deepLink: String, deepLinkConfiguration: Map<String, String>?, bottomNavigationTab: BEESBottomNavigationTab?) -> Unit
    ) {
        callback(ROUTE_DEALS, (deepLinkConfiguration.orEmpty()) + (DEEP_LINK to deepLink), BEESBottomNavigationTab.MENU_PROMOTIONS)
    }

    private companion object {
        const val ROUTE_DEALS = "deals"
        const val DEEP_LINK = "deepLink"
    }
}
