/*
 * Sets the picker's look: size, dropdown State (not the button State used in the props) and width,
 * defaulting to medium, default and full width.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

import com.dranero.android.beesdsm.components.hexadsm.dropdown.DropdownWidth
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State

data class DropdownIncrementPickerStyle(
    val size: Size = Size.MEDIUM,
    val state: State = State.DEFAULT,
    val widthType: DropdownWidth = DropdownWidth.FULL_WIDTH
)
