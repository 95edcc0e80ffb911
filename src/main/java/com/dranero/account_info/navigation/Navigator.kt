/*
 * Maps each personal information row to the matching update flow on the external actions. Every
 * call passes on the caller's result launcher and activity, and all four flows get the same
 * "personal_information" referral.
 */
package com.dranero.account_info.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account_info.model.PersonalInformationEnum

/** The personal information screen's way out: a row's update, through the hub's external actions. */
class Navigator(private val myAccountExternalActions: MyAccountExternalActions) {

    /**
     * Each of the four enum entries has its own branch, and the result launcher and activity are
     * passed through unchanged.
     */
    fun goToUpdate(option: PersonalInformationEnum, resultLauncher: ActivityResultLauncher<Intent>, activity: Activity) {
        when (option) {
            PersonalInformationEnum.NAME -> myAccountExternalActions.goToUpdateName(resultLauncher, activity, REFERRAL)
            PersonalInformationEnum.PHONE -> myAccountExternalActions.goToUpdatePhone(resultLauncher, activity, REFERRAL)
            PersonalInformationEnum.EMAIL -> myAccountExternalActions.goToUpdateEmail(resultLauncher, activity, REFERRAL)
            PersonalInformationEnum.PASSWORD -> myAccountExternalActions.goToUpdatePassword(resultLauncher, activity, REFERRAL)
        }
    }

    private companion object {
        /**
         * Passed as the referral on every update, so each flow sees personal information as its
         * starting point.
         */
        const val REFERRAL = "personal_information"
    }
}
