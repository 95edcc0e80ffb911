package com.dranero.account_selection.core

object Constants {
    /** Where a change of point of contact (account) was started. */
    enum class ChangePocScreen {
        ACCOUNT_SWITCH,
        BACK_TO_BEES,
        PARTNER_STORE_CARD
    }
}
