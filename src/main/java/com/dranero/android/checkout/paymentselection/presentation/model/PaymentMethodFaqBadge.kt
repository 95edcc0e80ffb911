package com.dranero.android.checkout.paymentselection.presentation.model

import unnamed.BadgeColors

data class PaymentMethodFaqBadge(var text: String, var color: String) {

    val badgeTextColor: Int
    val badgeBackGroundColor: Int

    /**
     * Colors are resolved once, at construction. Reassigning color afterwards leaves both values
     * unchanged. Matching is case-sensitive, and unknown values fall back to the INFO colors.
     */
    init {
        badgeTextColor = when (color) {
            "NEUTRAL" -> BadgeColors.neutralText
            "SUCCESS" -> BadgeColors.successText
            "INFO" -> BadgeColors.infoText
            "ERROR" -> BadgeColors.errorText
            else -> BadgeColors.infoText
        }

        badgeBackGroundColor = when (color) {
            "NEUTRAL" -> BadgeColors.neutralBackground
            "SUCCESS" -> BadgeColors.successBackground
            "INFO" -> BadgeColors.infoBackground
            "ERROR" -> BadgeColors.errorBackground
            else -> BadgeColors.infoBackground
        }
    }
}
