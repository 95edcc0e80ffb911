/*
 * Helpers for drawing a chip: an optional icon that turns grey when disabled, a check icon for the
 * selected state, a centred label, a border picked by chip style, and filter-chip colours picked
 * by selection and enabled state. Each one reads its colours, sizes and fonts from resources, so
 * it must be called during composition. They share no state and can be called in any order.
 */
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

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SelectableChipColors
import androidx.core.content.ContextCompat
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource

@Composable
internal fun SetIcon(
    size: Size?,
    name: Name?,
    isEnabled: Boolean
) {
    // Either argument being null means no icon, so a caller can pass null to leave the icon out.
    if (size == null || name == null) return
    if (isEnabled) {
        Icon(
            size = size,
            name = name
        )
    } else {
        // Only the disabled case sets a colour; it is read from the current Context through
        // ContextCompat, while the enabled case keeps the icon's own default colour.
        Icon(
            size = size,
            name = name,
            color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_interface_label_disabled),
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
    // The check shows only when the chip is both selected and enabled; a selected but disabled
    // chip shows none.
    if (isSelected && isEnabled) {
        Icon(
            size = size,
            name = name,
            color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_semantic_info_text),
        )
    }
}

@Composable
internal fun SetLabelText(
    modifier: Modifier = Modifier,
    text: String = "Add",
    lineHeight: TextUnit = textSizeResource(resource = R.dimen.bz_font_line_height_3),
    fontFamily: FontFamily = FontFamily(Font(R.font.work_sans_semi_bold, FontWeight(integerResource(id = R.integer.bz_font_weight_medium)))),
    fontSize: TextUnit = textSizeResource(resource = R.dimen.bz_font_size_2),
    textColor: Color = colorResource(id = R.color.bz_color_interface_label_primary),
) {
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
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
    // The default, non-secondary style gets a hairline border in the secondary surface colour; the
    // secondary style gets a zero-width border in the clear colour.
    return if (!isSecondary) {
        BorderStroke(dimensionResource(R.dimen.bz_border_hairline), color = colorResource(R.color.bz_color_interface_surface_secondary))
    } else {
        BorderStroke(dimensionResource(R.dimen.bz_border_none), color = colorResource(R.color.bz_color_interface_surface_clear))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun defaultFilterChipColors(
    selected: Boolean,
    isEnabled: Boolean,
): SelectableChipColors {
    val colorNeutral0 = colorResource(id = R.color.bz_color_neutral_0)
    val colorInfoBg = colorResource(id = R.color.bz_color_semantic_info_background)

    // There are three outcomes. Unselected and enabled sets only a clear background. Unselected
    // and disabled uses neutral 0 for both background and content, plus the disabled label colour.
    // Selected ignores isEnabled and uses the info background for both selected background and
    // selected content.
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
        ChipDefaults.filterChipColors(
            selectedBackgroundColor = colorInfoBg,
            selectedContentColor = colorInfoBg,
        )
    }
}
