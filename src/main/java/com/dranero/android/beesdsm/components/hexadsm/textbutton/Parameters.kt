/*
 * Holds one TextButton's settings; a null size, icon position or enabled flag becomes MEDIUM,
 * TRAILING or true.
 */
package com.dranero.android.beesdsm.components.hexadsm.textbutton

import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButtonStyleOverrides

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

/**
 * Unlike those three, text, icon and styleOverrides keep an explicit null.
 */
class Parameters(
    buttonSize: ButtonSize? = ButtonSize.MEDIUM,
    iconPosition: IconPosition? = IconPosition.TRAILING,
    val text: String? = "",
    val icon: Icon? = null,
    isEnabled: Boolean? = true,
    val styleOverrides: TextButtonStyleOverrides? = null,
) {
    val buttonSize: ButtonSize = buttonSize ?: ButtonSize.MEDIUM
    val iconPosition: IconPosition = iconPosition ?: IconPosition.TRAILING
    val isEnabled: Boolean = isEnabled ?: true
}
