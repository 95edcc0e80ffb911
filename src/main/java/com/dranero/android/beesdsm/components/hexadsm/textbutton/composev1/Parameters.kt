package com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** A text button's font size and line height. */
enum class ButtonSize(@DimenRes val textSize: Int, @DimenRes val lineHeight: Int) {
    SMALL(R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3),
    MEDIUM(R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3),
    LARGE(R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4),
}

/** Which side of the text the icon stands on, and the space between them. */
enum class IconPosition(@DimenRes val marginStart: Int) {
    LEADING(R.dimen.bz_space_1),
    TRAILING(R.dimen.bz_space_1),
}

/** Colour resources (and, for the view, spacing and text sizes) that replace a text button's own. */
data class TextButtonStyleOverrides(
    @ColorRes val defaultLabelColor: Int? = null,
    @ColorRes val pressedLabelColor: Int? = null,
    @ColorRes val disabledLabelColor: Int? = null,
    @ColorRes val iconColor: Int? = null,
    val iconSpacingDp: Float? = null,
    val lineHeightDp: Float? = null,
    val fontSizeSp: Float? = null,
)

/**
 * A text button's size, icon side, text, optional icon, enabled state and colour overrides.
 * Arguments are nullable so that parsed or absent values pass straight through; a null resolves
 * to the default.
 */
class Parameters(
    buttonSize: ButtonSize? = ButtonSize.MEDIUM,
    iconPosition: IconPosition? = IconPosition.TRAILING,
    val text: String? = "",
    val iconName: Name? = null,
    val iconSize: Size? = null,
    isEnabled: Boolean? = true,
    val styleOverrides: TextButtonStyleOverrides? = null,
) {
    val buttonSize: ButtonSize = buttonSize ?: ButtonSize.MEDIUM
    val iconPosition: IconPosition = iconPosition ?: IconPosition.TRAILING
    val isEnabled: Boolean = isEnabled ?: true
}

/** The text button's label style: Work Sans semibold. */
val textButtonStyle = TextStyle(fontFamily = workSansFontFamily, fontWeight = FontWeight.SemiBold)
