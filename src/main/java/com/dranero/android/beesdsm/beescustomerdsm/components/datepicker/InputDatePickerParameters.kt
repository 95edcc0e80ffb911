package com.dranero.android.beesdsm.beescustomerdsm.components.datepicker

/**
 * The date field: its label, the date shown (dd/MM/yyyy; null until one is picked), whether it is
 * required (with the error shown when missing) or optional (with its hint), and the id its test tags
 * start with.
 */
data class InputDatePickerParameters(
    val labelText: String,
    val selectedDateText: String? = null,
    val isRequired: Boolean = false,
    val errorText: String = "",
    val optionalText: String = "",
    val inputDatePickerId: String? = null
)
