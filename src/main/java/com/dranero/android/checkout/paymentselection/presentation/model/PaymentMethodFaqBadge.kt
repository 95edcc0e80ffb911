/*
 * Turns a badge's color word into text and background color resource ids. Both ids are computed
 * once, at construction.
 */
package com.dranero.android.checkout.paymentselection.presentation.model
import com.dranero.android.checkout.R


data class PaymentMethodFaqBadge(var text: String, var color: String) {

    val badgeTextColor: Int
    val badgeBackGroundColor: Int

    /**
     * Because the ids are set here, reassigning color later leaves badgeTextColor and
     * badgeBackGroundColor unchanged.
     */
    init {
        // Matching is exact and case-sensitive: "success" or an empty string falls to else and
        // gets the INFO colors.
        badgeTextColor = when (color) {
            "NEUTRAL" -> R.color.neutralText
            "SUCCESS" -> R.color.successText
            "INFO" -> R.color.infoText
            "ERROR" -> R.color.errorText
            else -> R.color.infoText
        }

        badgeBackGroundColor = when (color) {
            "NEUTRAL" -> R.color.neutralBackground
            "SUCCESS" -> R.color.successBackground
            "INFO" -> R.color.infoBackground
            "ERROR" -> R.color.errorBackground
            else -> R.color.infoBackground
        }
    }
}
