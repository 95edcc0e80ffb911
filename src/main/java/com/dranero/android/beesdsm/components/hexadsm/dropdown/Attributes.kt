package com.dranero.android.beesdsm.components.hexadsm.dropdown

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** The dropdown's height and text: 32, 40 or 48dp. */
enum class Size { SMALL, MEDIUM, LARGE }

/** Whether the dropdown wraps its text or takes its container's width. */
enum class DropdownWidth { CONTAINED, FULL_WIDTH }

/** The colours of each state: its text, outline and icons. */
enum class State(
    @ColorRes val textColor: Int,
    @ColorRes val strokeColor: Int,
    @ColorRes val leftIconColor: Int,
    @ColorRes val rightIconColor: Int,
) {
    DEFAULT(
        R.color.bz_color_interface_label_primary,
        R.color.bz_color_interface_surface_secondary,
        R.color.bz_color_interface_label_primary,
        R.color.bz_color_interface_label_primary,
    ),
    ERROR(
        R.color.bz_color_interface_label_primary,
        R.color.bz_color_semantic_error_text,
        R.color.bz_color_semantic_error_text,
        R.color.bz_color_interface_label_primary,
    ),
    DISABLED(
        R.color.bz_color_interface_label_secondary,
        R.color.bz_color_interface_surface_secondary,
        R.color.bz_color_interface_label_secondary,
        R.color.bz_color_interface_label_secondary,
    ),
}
