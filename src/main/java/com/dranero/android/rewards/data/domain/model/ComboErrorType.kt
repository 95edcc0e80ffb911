/*
 * Defines the combo error cases, each carrying its localized UiText message.
 */
package com.dranero.android.rewards.data.domain.model

import unnamed.R
import unnamed.UiText

sealed class ComboErrorType(val message: UiText) {
    object Balance : ComboErrorType(UiText.Resource(R.string.not_enough_balance_error))
    /**
     * The limit value fills the string resource's format argument.
     */
    data class Limit(private val limit: Int): ComboErrorType(UiText.Resource(R.string.combo_limit_error, limit))
}
