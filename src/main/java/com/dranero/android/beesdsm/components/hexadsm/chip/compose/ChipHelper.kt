package com.dranero.android.beesdsm.components.hexadsm.chip.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon

import unnamed.BorderStroke
import unnamed.ChipColors
import unnamed.ChipDefaults
import androidx.core.content.ContextCompat as ContextCompatHelper
import unnamed.TextAlign
import unnamed.colorResource
import unnamed.dimensionResource
import unnamed.fromFonts
import unnamed.integerResource

@Composable
internal fun SetIcon(
    size: Size,
    name: Name,
    isEnabled: Boolean
) {
    // Enabled icons keep the icon's own default color; only disabled icons are tinted with the
    // disabled label color.
    if (isEnabled) {
        Icon(
            size = size,
            name = name
        )
    } else {
        Icon(
            size = size,
            name = name,
            color = ContextCompatHelper.getColor(LocalContext.current, R.color.bz_color_interface_label_disabled),
        )
    }
}

@Composable
internal fun SetSelectIcon(
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    size: Size = Size.MEDIUM,
    name: Name = Name.CHECK
) {
    // Nothing is drawn unless the chip is both selected and enabled, so the check icon never shows
    // on a disabled chip.
    if (isSelected && isEnabled) {
        Icon(
            size = size,
            name = name,
            color = ContextCompatHelper.getColor(LocalContext.current, R.color.bz_color_semantic_info_text),
        )
    }
}

@Composable
internal fun SetLabelText(
    modifier: Modifier = Modifier,
    text: String = "Add",
    lineHeight: TextUnit = textSizeResource(resource = R.dimen.bz_font_line_height_3),
    fontFamily: FontFamily = fromFonts(Font(R.font.work_sans_semi_bold, FontWeight(integerResource(id = R.integer.bz_font_weight_medium)))),
    fontSize: TextUnit = textSizeResource(resource = R.dimen.bz_font_size_2),
    color: Color = colorResource(id = R.color.bz_color_interface_label_primary),
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
}

@Composable
internal fun setBorderStroke(
    isSecondary: Boolean = false,
): BorderStroke {
    // Primary chips get a hairline border; secondary chips get zero width with a clear color, so
    // no outline is visible.
    return if (!isSecondary) {
        BorderStroke(dimensionResource(R.dimen.bz_border_hairline), color = colorResource(R.color.bz_color_interface_surface_secondary))
    } else {
        BorderStroke(dimensionResource(R.dimen.bz_border_none), color = colorResource(R.color.bz_color_interface_surface_clear))
    }
}

@Composable
internal fun defaultFilterChipColors(
    selected: Boolean,
    isEnabled: Boolean,
): ChipColors {
    // Both colors are read every time, even on branches that do not use them.
    val colorNeutral0 = colorResource(id = R.color.bz_color_neutral_0)
    val colorInfoBg = colorResource(id = R.color.bz_color_semantic_info_background)

    // Branch order is selected first, then enabled, giving three color sets: unselected enabled,
    // unselected disabled, and selected.
    return if (!selected) {
        if (isEnabled) {
            ChipDefaults.filterChipColors(
                backgroundColor = colorResource(id = R.color.bz_color_interface_surface_clear),
            )
        } else {
            ChipDefaults.filterChipColors(
                backgroundColor = colorNeutral0,
                contentColor = colorNeutral0,
                disabledContentColor = colorResource(id = R.color.bz_color_interface_label_disabled),
            )
        }
    } else {
        // Selected chips get these colors whatever `isEnabled` is; only the unselected path checks
        // it.
        ChipDefaults.filterChipColors(
            selectedBackgroundColor = colorInfoBg,
            selectedContentColor = colorInfoBg,
        )
    }
}
