package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.compose

/**
 * A form's dropdown: its label, whether it is required (with the error text shown while it is in
 * error) or optional (with the optional mark), its options and the option shown as selected (the
 * menu's own choice when null); [dropdownFormId] builds the test tags of its parts.
 */
data class DropdownFormsParameters(
    val labelText: String,
    val isRequired: Boolean = false,
    val optionalText: String = "",
    val errorText: String = "",
    val options: List<String>? = null,
    val selectedOptionText: String? = null,
    val dropdownFormId: String? = null
)
