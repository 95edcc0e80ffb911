/*
 * Holds the fixed sizing and styling values for the scroll quantifier, with one enum constant per
 * size option. The Dp fields and the font family and weight are used as they are. Every Int field
 * is an Android resource id, not a measured value or color. The callers must resolve these ids
 * against the app's resources before drawing.
 */
package com.dranero.android.beesdsm.components.hexadsm.scrollquantifier.attrs

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.theme.barlowFontFamily

/**
 * Defines possibles values to the scroll quantifier size style attribute
 */
internal enum class Size(
    val containerWidth: Dp,
    val containerHeight: Dp,
    val containerCornerRadius: Int,
    val containerBackgroundColor: Int,
    val containerShadow: Int,
    val containerSpacing: Int,
    val textAreaMinWidth: Dp,
    val textAreaHeight: Dp,
    val textAreaFontFamily: FontFamily,
    val textAreaFontWeight: FontWeight,
    val textAreaFontSize: Int,
    val textAreaFontLineHeight: Int,
    val textAreaSelectedFontColor: Int,
    val textAreaUnselectedFontColor: Int,
    val textAreaDisabledFontColor: Int,
    val textAreaFontOpacity: Int
) {
    /**
     * DEFAULT is the only size. Its Int arguments are R.dimen or R.color ids. For example,
     * containerCornerRadius is the id of bz_radius_2 rather than a pixel count, so it needs a
     * lookup such as dimensionResource. textAreaFontOpacity also comes from a dimen id.
     */
    DEFAULT(
        containerWidth = 92.dp,
        containerHeight = 85.dp,
        containerCornerRadius = R.dimen.bz_radius_2,
        containerBackgroundColor = R.color.bz_color_neutral_0,
        containerShadow = R.dimen.bz_elevation_2,
        containerSpacing = R.dimen.bz_space_4,
        textAreaMinWidth = 60.dp,
        textAreaHeight = 86.dp,
        textAreaFontFamily = barlowFontFamily,
        textAreaFontWeight = FontWeight.Medium,
        textAreaFontSize = R.dimen.bz_font_size_7,
        textAreaFontLineHeight = R.dimen.bz_font_line_height_8,
        textAreaSelectedFontColor = R.color.bz_color_interface_label_primary,
        textAreaUnselectedFontColor = R.color.bz_color_interface_label_secondary,
        textAreaDisabledFontColor = R.color.bz_color_interface_label_disabled,
        textAreaFontOpacity = R.dimen.bz_opacity_medium
    )
}
