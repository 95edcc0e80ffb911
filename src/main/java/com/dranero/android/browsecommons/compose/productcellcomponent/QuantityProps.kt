/*
 * Closed set of quantity controls a product cell can carry, each wrapping one picker's props.
 * Consumers branch on the variant, and ProductCellProps reads a quantity only from AddQuantifier.
 */
package com.dranero.android.browsecommons.compose.productcellcomponent

import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps

sealed class QuantityProps {
    data class TapQuantifier(val tapQuantifier: TapQuantifierProps): QuantityProps()

    data class Dropdown(val dropdownProps: DropdownIncrementPickerProps): QuantityProps()

    data class AddQuantifier(val addQuantifier: AddQuantifierProps): QuantityProps()
}
