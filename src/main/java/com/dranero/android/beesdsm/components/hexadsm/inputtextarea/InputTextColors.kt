package com.dranero.android.beesdsm.components.hexadsm.inputtextarea

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** Colour resources of an input text's border: focused, at rest and in error. */
data class InputTextColors(
    @ColorRes val focusedBorderColor: Int = R.color.bz_color_interface_label_primary,
    @ColorRes val unfocusedBorderColor: Int = R.color.bz_color_interface_label_secondary,
    @ColorRes val errorBorderColor: Int = R.color.bz_color_semantic_error_text,
)
