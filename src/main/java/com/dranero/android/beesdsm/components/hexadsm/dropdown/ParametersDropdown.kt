/*
 * Holds dropdown configuration, turning null text and error text into empty strings, null size
 * into LARGE and null state into DEFAULT, while icons, width and icon id pass through.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

open class ParametersDropdown(
    text: String?,
    textError: String?,
    size: Size?,
    state: State?,
    open val iconLeft: Icon? = null,
    open val iconRight: Icon? = null,
    open val iconError: Icon? = null,
    open val widthType: DropdownWidth = DropdownWidth.CONTAINED,
    open val iconLeftId: Int? = null
) {
    val textValue: String = text.orEmpty()
    val textErrorValue: String = textError.orEmpty()
    val sizeValue: Size = size ?: Size.LARGE
    val stateValue: State = state ?: State.DEFAULT
}
