/*
 * Holds the configuration for a DropdownForms. Form text, error text, size, state and icons are
 * passed to the base ParametersDropdown, while the label, the hint and the three enable flags stay
 * here. The nullable constructor values are kept private and exposed through non-null properties
 * that replace null with the default.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms

import com.dranero.android.beesdsm.components.hexadsm.dropdown.DropdownWidth
import com.dranero.android.beesdsm.components.hexadsm.dropdown.ParametersDropdown
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

data class ParametersDropdownForms(
    private val labelText: String? = "",
    private val hintText: String? = "",
    private val formsText: String? = "",
    private val errorText: String? = "",
    private val size: Size? = Size.LARGE,
    private val state: State? = State.DEFAULT,
    private val isLabelEnabled: Boolean? = true,
    private val isHintEnabled: Boolean? = false,
    private val isIconEnabled: Boolean? = false,
    override val iconLeft: Icon? = null,
    override val iconRight: Icon? = null,
    override val iconError: Icon? = null,
    override val widthType: DropdownWidth = DropdownWidth.CONTAINED
) : ParametersDropdown(formsText, errorText, size, state, iconLeft, iconRight, iconError) {

    /**
     * For example, labelText = null gives an empty labelTextValue, and isLabelEnabled = null gives
     * true, matching the constructor default.
     */
    val labelTextValue: String = labelText ?: ""
    val hintTextValue: String = hintText ?: ""
    val isLabelEnabledValue: Boolean = isLabelEnabled ?: true
    val isHintEnabledValue: Boolean = isHintEnabled ?: false
    val isIconEnabledValue: Boolean = isIconEnabled ?: false

}
