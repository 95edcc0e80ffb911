/*
 * Groups the Compose styles for the add-quantifier and dropdown increment picker components, each
 * defaulting to its component's default style.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerStyle
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle

data class PdpComponentComposeStyle(
    val addQuantifierStyle: AddQuantifierStyle = AddQuantifierStyle(),
    val dropdownIncrementStyle: DropdownIncrementPickerStyle = DropdownIncrementPickerStyle()
)
