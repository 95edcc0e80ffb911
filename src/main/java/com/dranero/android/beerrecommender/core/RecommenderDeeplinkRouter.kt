/*
 * Routes deep links for this module by mapping the path to an internal endpoint and passing it to
 * the navigate callback, always with the My Account tab. The entire-order path chooses between two
 * endpoints using the repository configuration; every other path goes to home.
 */
package com.dranero.android.beerrecommender.core

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import unnamed.ModuleDeepLinkHandler

class RecommenderDeeplinkRouter(
    private val recommenderRepository: RecommenderRepository
) : ModuleDeepLinkHandler {

    override fun execute(
        path: String,
        parameters: Map<String, String>?,
        navigate: (String, Map<String, String>?, BEESBottomNavigationTab?) -> Unit
    ) {
        val endpoint: String?
        val bottomNavTab: BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_MY_ACCOUNT

        when(path) {
            "/globalrecommendation/entire/order" -> {
                // Comparing with true treats a null flag as false, so a missing setting selects
                // the legacy endpoint.
                if (recommenderRepository.getConfigs().isHexaDsmEnabled == true) {
                    endpoint = "entire/order"
                    navigate.invoke(endpoint, parameters, bottomNavTab)
                } else {
                    endpoint = "entire/order/legacy"
                    navigate.invoke(endpoint, parameters, bottomNavTab)
                }
            }
            else -> {
                endpoint = "home"
                // Incoming parameters are dropped for the home fallback.
                navigate.invoke(endpoint, null, bottomNavTab)
            }
        }
    }

    override val featureConfigurationName: String get() = "recommender_configuration"

    override val moduleName: String get() = "globalrecommendation"
}
