/*
 * Implements the home screen's actions for the account area. Most actions are forwarded to
 * BaseAppActions, and the rest navigate through NavController with default options. Several method
 * names lead to differently named targets: openSearch opens a support page, navigateTo opens
 * search, clearState opens deals and refreshHome opens the PoC tray, so behavior follows the
 * target that is called, not the method name. The events flow is the injected shared flow itself.
 */
package unnamed

import androidx.navigation.NavController
import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import kotlinx.coroutines.flow.MutableSharedFlow

class MyAccountHomeActions(
    val navController: NavController,
    val baseAppActions: BaseAppActions,
    val scrollHomeToZeroFlow: MutableSharedFlow<Unit>,
    val myAccountRepository: MyAccountRepository,
    val helpAndSupportActions: HelpAndSupportActions
) : HomeActions {

    override fun navigateTo(referrerScreen: String) {
        baseAppActions.openSearch(referrerScreen)
    }

    /**
     * Returns the injected flow unchanged, so whatever its owner emits reaches the collectors of
     * getEvents.
     */
    override fun getEvents() = scrollHomeToZeroFlow

    override fun goToInvoices() {
        navController.navigateSafely(
            MainNavDirections.toInvoices(),
            defaultNavOptions()
        )
    }

    override fun clearState() {
        baseAppActions.openDeals(isSingleTop = true)
    }

    override fun backToBees(withConfirmation: Boolean, onStoreChanged: () -> Unit) {
        baseAppActions.backToBees(withConfirmation, onStoreChanged)
    }

    /**
     * Always false here, although changeAccount still forwards the request when it is called.
     */
    override fun canChangeAccount(): Boolean = false

    override fun changeAccount(account: Account, changeAccountOrigin: ChangeAccountOrigin) {
        baseAppActions.changeAccount(account, changeAccountOrigin)
    }

    override fun openPage(page: String) {
        baseAppActions.openBanner(page)
    }

    override fun refreshHome() {
        baseAppActions.openPoCTray()
    }

    override fun openSearch() {
        // Runs before either of the navigations below.
        helpAndSupportActions.initializer()

        // A missing config or an unset flag counts as disabled and leads to the plain support
        // screen.
        if (myAccountRepository.configs?.androidCustomerSupportLandingPageEnabled == true) {
            navController.navigateSafely(
                MainNavDirections.toSupportLandingPage(),
                defaultNavOptions()
            )
        } else {
            navController.navigateSafely(
                MainNavDirections.toSupport(),
                defaultNavOptions()
            )
        }
    }

    override fun openCart() {
        // Opens the order screen with a null argument.
        navController.navigateSafely(
            AppNavigationActions.actionHubHomeToOrder(null),
            defaultNavOptions()
        )
    }

}
