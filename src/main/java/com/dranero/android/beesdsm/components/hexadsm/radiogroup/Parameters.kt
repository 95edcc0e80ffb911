package com.dranero.android.beesdsm.components.hexadsm.radiogroup

/**
 * RadioGroup parameters.
 *
 * @param [items] RadioButton items.
 * @param [initialSelectedItem] Initial selected item. Value -1 means that no item is selected initially.
 * @param [errorMessage] Text to be displayed as an error message when it is not null.
 * If this text is null, then the error message is not shown.
 * @param [enabled] Whether the RadioGroup is enabled.
 */
data class Parameters(
    val items: List<String>,
    val initialSelectedItem: Int = -1,
    val errorMessage: String? = null,
    val enabled: Boolean = true
)
