/*
 * Fixed dimensions and resource ids for the three tap quantifier sizes. Each entry sets only its
 * height, minimum widths, font resources and its icon button and icon sizes. The colours, border,
 * corner radius, spacing, tertiary variant and minus and plus icons come from the defaults, so
 * they are the same for every size.
 */
package com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize

/** Tap quantifier sizes: the box, its minus and plus buttons and the quantity field. */
enum class Size(
    val containerHeight: Dp,
    val containerMinWidth: Dp,
    val textAreaMinWidth: Dp,
    val textAreaHeight: Dp,
    @DimenRes val textAreaFontSize: Int,
    @DimenRes val textAreaFontLineHeight: Int,
    val iconButtonSize: IconButtonSize,
    val iconSize: IconSize,
    @ColorRes val containerBackgroundColor: Int = R.color.bz_color_neutral_0,
    @ColorRes val containerBorderColor: Int = R.color.bz_color_neutral_30,
    @DimenRes val containerBorderWidth: Int = R.dimen.bz_border_hairline,
    @DimenRes val containerCornerRadius: Int = R.dimen.bz_radius_full,
    @DimenRes val containerSpacing: Int = R.dimen.bz_space_1,
    val iconButtonVariant: Variant = Variant.TERTIARY,
    val minusButtonIcon: Name = Name.MINUS,
    val plusButtonIcon: Name = Name.PLUS,
    @ColorRes val textAreaFontColorEnabled: Int = R.color.bz_color_interface_label_primary,
    @ColorRes val textAreaFontColorDisabled: Int = R.color.bz_color_interface_label_disabled,
) {
    /**
     * SMALL makes the box and the quantity field 32dp tall, with the box at least 104dp wide, the
     * field at least 40dp wide, and tiny icon buttons.
     */
    SMALL(32.dp, 104.dp, 40.dp, 32.dp, R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3, IconButtonSize.TINY, IconSize.TINY),
    /**
     * Each step up adds 8dp of height, 24dp of box width and 8dp of field width, so MEDIUM is 40,
     * 128 and 48.
     */
    MEDIUM(40.dp, 128.dp, 48.dp, 40.dp, R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4, IconButtonSize.SMALL, IconSize.SMALL),
    LARGE(48.dp, 152.dp, 56.dp, 48.dp, R.dimen.bz_font_size_4, R.dimen.bz_font_line_height_5, IconButtonSize.MEDIUM, IconSize.MEDIUM),
}
