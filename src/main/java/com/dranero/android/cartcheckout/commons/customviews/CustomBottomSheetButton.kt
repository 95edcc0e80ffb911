package com.dranero.android.cartcheckout.commons.customviews

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton

/**
 * A button of the cart and checkout bottom sheet: its label, what it does with the sheet, and an
 * optional background colour.
 */
data class CustomBottomSheetButton(
    val text: String,
    val action: (CustomBottomSheetDialog) -> Unit,
    @ColorInt val color: Int? = null
)

fun MaterialButton.setButtonBackgroundColor(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
