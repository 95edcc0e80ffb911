package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dranero.android.sdk.network.NetworkUnauthenticatedException

/**
 * The sign-in gate as the app's screens use it.
 */
interface IAMActions {
    /** Signs the user in and, once signed in, opens the main screen in place of [activity]. */
    fun signIn(activity: Activity, referral: Boolean = true)

    /**
     * Ends the session. A hard logout also clears the stored sign-in; a soft one keeps it; [cause]
     * tells why the backend ended it, when it did.
     */
    fun signOut(context: Context, isHardLogout: Boolean, isSoftLogout: Boolean, cause: NetworkUnauthenticatedException?)

    fun goToPrivacyPreferences(activity: FragmentActivity)
}
