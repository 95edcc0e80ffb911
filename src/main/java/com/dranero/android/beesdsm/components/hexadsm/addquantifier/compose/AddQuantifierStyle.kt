/*
 * Holds the add quantifier's styling: the button size, small by default, and the tap quantifier
 * style, default-constructed unless overridden.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle

data class AddQuantifierStyle(
    val buttonSize: Size = Size.SMALL,
    val tapQuantifierStyle: TapQuantifierStyle = TapQuantifierStyle()
)
