package com.dranero.android.beesdsm.components.hexadsm.checkbox

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** DEFAULT takes taps; DISABLED does not; ERROR draws the box and the message in the error colour. */
enum class Variant { DEFAULT, DISABLED, ERROR }

/** Colours of a checkbox for each variant, checked or not. */
enum class DSMCheckBoxResources(@ColorRes val borderColor: Int, @ColorRes val backgroundColor: Int, @ColorRes val labelColor: Int) {
    DEFAULT_UNCHECKED(R.color.bz_color_neutral_50, R.color.bz_color_neutral_0, R.color.bz_color_interface_label_primary),
    DEFAULT_CHECKED(R.color.bz_color_neutral_100, R.color.bz_color_neutral_100, R.color.bz_color_interface_label_primary),
    DISABLED_UNCHECKED(R.color.bz_color_neutral_30, R.color.bz_color_neutral_20, R.color.bz_color_interface_label_disabled),
    DISABLED_CHECKED(R.color.bz_color_neutral_30, R.color.bz_color_neutral_40, R.color.bz_color_interface_label_disabled),
    ERROR_UNCHECKED(R.color.bz_color_semantic_error_basis, R.color.bz_color_neutral_0, R.color.bz_color_semantic_error_text),
    ERROR_CHECKED(R.color.bz_color_semantic_error_basis, R.color.bz_color_semantic_error_basis, R.color.bz_color_semantic_error_text),
}

/** A checkbox's variant and whether it is checked, with the colours that follow from them. */
data class DSMCheckBoxState(val variant: Variant = Variant.DEFAULT, val isChecked: Boolean = false) {
    val resources: DSMCheckBoxResources
        get() = when (variant) {
            Variant.DEFAULT -> if (isChecked) DSMCheckBoxResources.DEFAULT_CHECKED else DSMCheckBoxResources.DEFAULT_UNCHECKED
            Variant.DISABLED -> if (isChecked) DSMCheckBoxResources.DISABLED_CHECKED else DSMCheckBoxResources.DISABLED_UNCHECKED
            Variant.ERROR -> if (isChecked) DSMCheckBoxResources.ERROR_CHECKED else DSMCheckBoxResources.ERROR_UNCHECKED
        }
}

/** One option: its id, its label and whether it is checked (the caller records changes here). */
data class DSMCheckBoxOption(val id: String, val label: String, var isChecked: Boolean = false)

/** The options of a checkbox group, all drawn in one variant. */
data class DSMCheckBoxOptionsGroup(val variant: Variant = Variant.DEFAULT, val options: List<DSMCheckBoxOption> = emptyList())

@Composable
fun DSMCheckBoxLabel(text: String, modifier: Modifier = Modifier, @ColorRes textColor: Int) {
    Text(
        text = text,
        modifier = modifier.testTag("checkbox_label"),
        color = colorResource(textColor),
        fontFamily = workSansFontFamily,
        fontSize = textSizeResource(R.dimen.bz_font_size_3),
    )
}

@Composable
fun DSMCheckBoxError(errorMsg: String) {
    Text(
        text = errorMsg,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.bz_space_1)).testTag("checkbox_error"),
        color = colorResource(R.color.bz_color_semantic_error_text),
        fontFamily = workSansFontFamily,
        fontSize = textSizeResource(R.dimen.bz_font_size_2),
    )
}
