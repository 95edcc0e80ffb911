/*
 * Declares every navigation and account operation the hub and its cells call out to, and leaves
 * each destination to an implementing app module. Cells such as coupons, credit and the bank reach
 * their sections only through this interface. Methods that take an ActivityResultLauncher return
 * their flow's result through the launcher the caller registered.
 */
package com.dranero.account.orchestrator.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranero.account.orchestrator.trackers.MyAccountTracker

/**
 * What the account hub asks of the rest of the app: its menu's destinations, the identity
 * service's account flows, the privacy choices and signing out.
 */
interface MyAccountExternalActions {
    /**
     * The identity service's account-info view, typed through the IamFragmentCallback alias.
     */
    val iAMFragmentCallback: IamFragmentCallback
    fun dataConsentUpdated()
    fun goToAddPoc(resultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)
    fun goToBeesBank(context: Context)
    fun goToCart()
    fun goToChangeLanguage(resultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)
    fun goToCoupons()
    /**
     * CreditViewModel passes its deep-link direction here. It is null for an ordinary tap and
     * carries the link text when a link opened the cell.
     */
    fun goToCredit(creditLimit: String?)
    /**
     * entryPoint defaults to null, so callers may omit it.
     */
    fun goToCustomerSupport(entryPoint: String? = null)
    fun goToDeleteAccount(resultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)
    fun goToHome()
    fun goToIAMSettings()
    fun goToMiNegocio()
    fun goToNotifications(fragmentActivity: FragmentActivity)
    fun goToPaymentSelectionGateway(paymentMethod: String, accountId: String, amount: String?, orderId: String?)
    fun goToPixOnlinePage(orderId: String?, reference: String?, total: Double?)
    fun goToReportsWebView()
    fun goToSocialMedia()
    /**
     * All four update methods take a launcher and an Activity, and the identity flow's result
     * arrives through that launcher.
     */
    fun goToUpdateEmail(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, referral: String)
    fun goToUpdateName(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, referral: String)
    fun goToUpdatePassword(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, referral: String)
    fun goToUpdatePhone(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, referral: String)
    fun onUserDeleted(context: Context)
    /**
     * The tracker's enum picks which document opens: terms, privacy policy or accessibility
     * statement.
     */
    fun openAbout(fragment: Fragment, settingsOptionsDocumentType: MyAccountTracker.SettingsOptionsEnum)
    fun openPoCTray()
    fun openPrivacyPreferences(fragmentActivity: FragmentActivity)
    fun openTicketCreationWithOrder(orderId: String)
    fun signOut(activity: Activity)
}
