package com.dranero.android.accessmanagement.iam.core

import android.app.Activity

/**
 * The identity and access management module's entry points that other modules call.
 */
interface IdentityAccessManagementInterface {
    /**
     * Opens the new-business-register flow of a third-party vendor for the current user.
     */
    fun goToNBR3P(activity: Activity, vendorId: String)
}
