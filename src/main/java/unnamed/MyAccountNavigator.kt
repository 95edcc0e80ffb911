/*
 * Turns the account screen's requests into navigation. A partner list goes to the services graph
 * as an array, and a status request opens the insights route with a query string.
 */
package unnamed

import androidx.navigation.NavController
import com.dranero.account.orchestrator.ui.MyAccountFragmentDirections
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.customer_services.model.ServiceFeaturedPartner
import java.net.URLEncoder

class MyAccountNavigator(
    val navController: NavController,
    val baseAppActions: BaseAppActions
): FeaturedPartnersView {

    override fun showFeaturedPartners(partnerList: List<ServiceFeaturedPartner>) {
        navController.navigateSafely(
            MyAccountFragmentDirections.actionMyAccountFragmentToServicesNavigation(
                partnerList.toTypedArray()
            )
        )
    }

    override fun showStatus(isExternal: Boolean, path: String, clientName: String, deliveryCenterId: String) {
        // Only clientName is URL-encoded as UTF-8, while path and deliveryCenterId are inserted as
        // given; for example, the client "A&B" becomes client_name=A%26B.
        val params = "?path=$path&client_name=${URLEncoder.encode(clientName, "UTF-8")}&isExternal=$isExternal&delivery_center=${deliveryCenterId}"
        baseAppActions.openInsights("/insights", params)
    }
}
