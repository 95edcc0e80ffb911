/*
 * Two Int callbacks for picker clicks; both default to doing nothing.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

data class DropdownIncrementPickerActions(
    val onDropdownItemClicked: (Int) -> Unit = {},
    val onAddButtonClicked: (Int) -> Unit = {}
)
