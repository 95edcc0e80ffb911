package com.dranero.android.accessmanagement.iam.core

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.accessmanagement.iam.ui.nbr.NBRActivity
import com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP.DocumentType
import unnamed.AnalyticsLogger

/**
 * The identity module's entry points as this build has them: signing out through the sign-in
 * actions and a vendor's new-business register (its map step). The identity service's other
 * account flows (adding a POC, language,
 * deleting the account, editing a field, the legal documents) are its screens, not in this build:
 * asking for one is logged.
 */
class IdentityAccessManagementImpl(
    private val iamActions: IAMActions,
    private val analyticsLogger: AnalyticsLogger,
) : IdentityAccessManagementInterface {

    override fun goToNBR3P(activity: Activity, vendorId: String) {
        activity.startActivity(Intent(activity, NBRActivity::class.java).putExtra(NBRActivity.EXTRA_VENDOR_ID, vendorId))
    }

    override fun addPOC(addPOCActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) = absent("add POC")

    override fun openMultiLanguage(changeLanguageActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) =
        absent("language")

    override fun openDeleteAccount(deleteAccountActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment) =
        absent("delete account")

    override fun updateAccount(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, mode: String, flags: String) =
        absent("update $mode")

    override fun openAbout(fragment: Fragment, documentType: DocumentType) = absent("document $documentType")

    override fun signOut(activity: Activity, callbackNavigation: () -> Unit) {
        iamActions.signOut(activity, true, false, null)
        callbackNavigation()
    }

    private fun absent(flow: String) {
        analyticsLogger.logError(TAG, "The identity service's $flow flow is not in this build", null)
    }

    private companion object {
        const val TAG = "IdentityAccessManagement"
    }
}
