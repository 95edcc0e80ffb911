package unnamed

import com.dranero.android.crs.navigation.actions.CustomerSupportActions

/**
 * Holds the app's customer-support actions for the support screens (set when the actions module
 * builds them); none until then.
 */
object RatingProvider {

    private var customerSupportActions: CustomerSupportActions? = null

    fun init(actions: CustomerSupportActions) {
        customerSupportActions = actions
    }

    fun getCustomerSupportActions(): CustomerSupportActions? = customerSupportActions
}
