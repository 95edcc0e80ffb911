package com.dranero.android.accessmanagement.iam.core

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.dranero.android.accessmanagement.iam.ui.termsConditionsAndPP.DocumentType

/**
 * The identity and access management module's entry points that other modules call.
 */
interface IdentityAccessManagementInterface {
    /**
     * Opens the new-business-register flow of a third-party vendor for the current user.
     */
    fun goToNBR3P(activity: Activity, vendorId: String)

    fun addPOC(addPOCActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)

    fun openMultiLanguage(changeLanguageActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)

    fun openDeleteAccount(deleteAccountActivityResultLauncher: ActivityResultLauncher<Intent>, fragment: Fragment)

    /** Edits one field of the signed-in user's account ([mode]: name, email, phone or password). */
    fun updateAccount(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, mode: String, flags: String)

    fun openAbout(fragment: Fragment, documentType: DocumentType)

    /** Signs the user out, then runs [callbackNavigation]. */
    fun signOut(activity: Activity, callbackNavigation: () -> Unit)
}
