/*
 * Implements the account screen's outbound actions by forwarding each one to a collaborator.
 * In-app destinations go through the NavController with navigateSafely, identity tasks such as
 * adding a point of contact, changing language, deleting the account or updating profile fields go
 * to the identity interface, and consent, wallet, insights, browse and base-app actions go to
 * their own handlers. Beyond the injected references the class holds no state. Some routes depend
 * on settings read at call time: the support landing page flag in the repository config, and the
 * ticket-creation and triage flags from ApiUrlProvider.
 */
package com.dranero.android.sdk.actions.modules.myaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dranero.account.orchestrator.navigation.IamFragmentCallback
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP.DocumentType
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.browse.BrowseNavigator
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import unnamed.ApiUrlProvider
import unnamed.AppNavigationActions
import unnamed.InsightsHandler
import unnamed.PrivacyCallbacks
import unnamed.WalletActions
import unnamed.defaultNavOptions
import unnamed.navigateSafely

/**
 * dataUsageConsentActions is nullable, and when it is null the consent-update and notifications
 * actions do nothing and raise no error.
 */
class MyAccountExternalActionsImpl(
    private val navController: NavController,
    private val identityAccessManagementInterface: IdentityAccessManagementInterface,
    private val iamFragmentCallback: IamFragmentCallback,
    private val myAccountRepository: MyAccountRepository,
    private val dataUsageConsentActions: PrivacyCallbacks?,
    private val iAMActions: IAMActions,
    private val browseActions: BrowseNavigator,
    private val insightsHandler: InsightsHandler,
    private val baseAppActions: BaseAppActions,
    private val walletActions: WalletActions,
) : MyAccountExternalActions {
    override fun dataConsentUpdated() {
        dataUsageConsentActions?.dataConsentUpdated()
    }

    override val iAMFragmentCallback: IamFragmentCallback
        get() = iamFragmentCallback

    override fun goToAddPoc(
        resultLauncher: ActivityResultLauncher<Intent>,
        fragment: Fragment,
    ) {
        identityAccessManagementInterface.addPOC(
            addPOCActivityResultLauncher = resultLauncher,
            fragment = fragment,
        )
    }

    override fun goToBeesBank(context: Context) {
        // runCatching captures any exception thrown by openWallet; the returned value is not used,
        // only whether the call failed.
        val uri = runCatching {
            walletActions.openWallet()
        }
        // Falls back to the store page when the wallet cannot be opened
        if (uri.exceptionOrNull() != null){
            // Opens the store listing in a new task with the reset-if-needed flag, so it starts
            // outside this app's back stack.
            val marketUri = Uri.parse("market://details?id=com.donus.prod")
            val intent =
                Intent(Intent.ACTION_VIEW, marketUri).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    )
                }
            context.startActivity(intent)
        }
    }

    /**
     * Coupons, customer support, social media and order ticket creation pass defaultNavOptions;
     * cart, credit, payment gateway, Pix and reports navigate without them.
     */
    override fun goToCart() {
        navController.navigateSafely(AppNavigationActions.actionHomeToCart())
    }

    override fun goToChangeLanguage(
        resultLauncher: ActivityResultLauncher<Intent>,
        fragment: Fragment,
    ) {
        identityAccessManagementInterface.openMultiLanguage(
            changeLanguageActivityResultLauncher = resultLauncher,
            fragment = fragment,
        )
    }

    override fun goToCoupons() {
        navController.navigateSafely(AppNavigationActions.actionOpenCoupons(), defaultNavOptions())
    }

    override fun goToCredit(creditLimit: String?) {
        navController.navigateSafely(AppNavigationActions.actionOpenCredit(creditLimit))
    }

    override fun goToCustomerSupport(entryPoint: String?) {
        // The safe call compared with true means a null config, a missing flag or false all lead
        // to the help and support section branch.
        if (myAccountRepository.configs?.androidCustomerSupportLandingPageEnabled == true) {
            navController.navigateSafely(AppNavigationActions.actionHelpAndSupportLandingPage(entryPoint), defaultNavOptions())
        } else {
            navController.navigateSafely(AppNavigationActions.actionHelpAndSupportSection(entryPoint), defaultNavOptions())
        }
    }

    override fun goToDeleteAccount(
        resultLauncher: ActivityResultLauncher<Intent>,
        fragment: Fragment,
    ) {
        identityAccessManagementInterface.openDeleteAccount(
            deleteAccountActivityResultLauncher = resultLauncher,
            fragment = fragment,
        )
    }

    override fun goToHome() {
        browseActions.openBrowseModule()
    }

    override fun goToIAMSettings() {
        // Only makes the toolbar visible; no navigation happens in this action.
        baseAppActions.setToolbarVisible()
    }

    override fun goToMiNegocio() {
        insightsHandler.openInsights()
    }

    override fun goToNotifications(fragmentActivity: FragmentActivity) {
        dataUsageConsentActions?.show(fragmentActivity = fragmentActivity)
    }

    override fun goToPaymentSelectionGateway(
        paymentMethod: String,
        accountId: String,
        amount: String?,
        orderId: String?,
    ) {
        navController.navigateSafely(
            AppNavigationActions.actionToPaymentSelectionGateway(paymentMethod, accountId, amount, orderId),
        )
    }

    override fun goToPixOnlinePage(orderId: String?, reference: String?, total: Double?) {
        // The web view arguments take orderId, total, reference, which is a different order from
        // this method's parameters.
        navController.navigateSafely(
            AppNavigationActions.actionOpenPaymentSelectionWebView(
                PaymentSelectionWebViewArguments(orderId, total, reference),
            ),
        )
    }

    override fun goToReportsWebView() {
        navController.navigateSafely(AppNavigationActions.actionToReportsWebView())
    }

    override fun goToSocialMedia() {
        navController.navigateSafely(AppNavigationActions.actionOpenSocialmedia(), defaultNavOptions())
    }

    /**
     * The four update methods differ only in the mode string passed to updateAccount, and each
     * forwards the referral as flags.
     */
    override fun goToUpdateEmail(
        resultLauncher: ActivityResultLauncher<Intent>,
        activity: Activity,
        referral: String,
    ) {
        identityAccessManagementInterface.updateAccount(
            resultLauncher = resultLauncher,
            activity = activity,
            mode = "email",
            flags = referral,
        )
    }

    override fun goToUpdateName(
        resultLauncher: ActivityResultLauncher<Intent>,
        activity: Activity,
        referral: String,
    ) {
        identityAccessManagementInterface.updateAccount(
            resultLauncher = resultLauncher,
            activity = activity,
            mode = "name",
            flags = referral,
        )
    }

    override fun goToUpdatePassword(
        resultLauncher: ActivityResultLauncher<Intent>,
        activity: Activity,
        referral: String,
    ) {
        identityAccessManagementInterface.updateAccount(
            resultLauncher = resultLauncher,
            activity = activity,
            mode = "password",
            flags = referral,
        )
    }

    override fun goToUpdatePhone(
        resultLauncher: ActivityResultLauncher<Intent>,
        activity: Activity,
        referral: String,
    ) {
        identityAccessManagementInterface.updateAccount(
            resultLauncher = resultLauncher,
            activity = activity,
            mode = "phone",
            flags = referral,
        )
    }

    override fun onUserDeleted(context: Context) {
        // Account deletion ends in a sign-out with the fixed arguments true, true and null.
        iAMActions.signOut(context, true, true, null)
    }

    override fun openAbout(fragment: Fragment, settingsOptionsDocumentType: MyAccountTracker.SettingsOptionsEnum) {
        identityAccessManagementInterface.openAbout(
            fragment = fragment,
            documentType = when (settingsOptionsDocumentType.value) {
                MyAccountTracker.SettingsOptionsEnum.TERMS_AND_CONDITIONS.value -> {
                    DocumentType.TERMS_AND_CONDITIONS
                }
                MyAccountTracker.SettingsOptionsEnum.PRIVACY_POLICY.value -> {
                    DocumentType.PRIVACY_POLICY
                }
                else -> {
                    DocumentType.ACCESSIBILITY_STATEMENT
                }
            },
        )
    }

    override fun openPoCTray() {
        baseAppActions.openPoCTray()
    }

    override fun openPrivacyPreferences(fragmentActivity: FragmentActivity) {
        iAMActions.goToPrivacyPreferences(activity = fragmentActivity)
    }

    override fun openTicketCreationWithOrder(orderId: String) {
        if (ApiUrlProvider.isOrderTicketCreationEnabled()){
            // fragmentKey is 4 when triage is enabled and 1 otherwise, because takeIf returns null
            // on false and the elvis then supplies 1.
            navController.navigateSafely(
                AppNavigationActions.actionHelpAndSupportTicketCreationOrder(
                    fragmentKey = 4.takeIf { ApiUrlProvider.isTriageEnabled() } ?: 1,
                    orderId = orderId,
                    requestType = "order",
                    entryPoint = "ORDER_DETAIL_SCREEN",
                ),
                defaultNavOptions(),
            )
        } else {
            // When order ticket creation is disabled, the general support route is used with no
            // entry point passed, so the order id is not carried over.
            goToCustomerSupport()
        }
    }

    override fun signOut(activity: Activity) {
        // The sign-in launch is passed as the callback, so it runs only if the identity interface
        // invokes it after signing out, and it always uses referral false.
        identityAccessManagementInterface.signOut(
            activity = activity,
            callbackNavigation = {
                iAMActions.signIn(
                    activity = activity,
                    referral = false,
                )
            },
        )
    }
}
