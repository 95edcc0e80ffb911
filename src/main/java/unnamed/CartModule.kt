/*
 * Deep link handler for the cart module: each execute call logs a view-cart event and then
 * navigates to the checkout cart route on the cart tab of the bottom navigation.
 */
package unnamed

import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class CartModule(private val sdkLogsDI: AnalyticsLogger) : ModuleDeepLinkHandler {

    override val moduleName: String
        get() = "cart"

    override val featureConfigurationName: String
        get() = "cart_configuration"

    override fun execute(
        path: String,
        parameters: Map<String, String>?,
        navigate: (
            route: String,
            args: Map<String, String>?,
            subRoute: BEESBottomNavigationTab?
        ) -> Unit
    ) {
        sdkLogsDI.log(CartAnalyticsEvent.VIEW_CART)
        // The incoming path and parameters are not read, so every cart link lands on the same
        // screen with no arguments.
        navigate(
            "checkout/cart",
            null,
            BEESBottomNavigationTab.MENU_CART
        )
    }

    companion object
}
