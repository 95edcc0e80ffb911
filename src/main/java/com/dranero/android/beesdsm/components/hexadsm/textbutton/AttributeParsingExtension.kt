/*
 * Reads TextButton styled attributes from a TypedArray into a Parameters object. Size and icon
 * position are read as integers and turned into enum constants by their position in declaration
 * order. A missing attribute, a failed read or an out-of-range index yields null, which Parameters
 * then replaces with its defaults.
 */
package com.dranero.android.beesdsm.components.hexadsm.textbutton

import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButtonStyleOverrides

import android.content.res.TypedArray
import androidx.core.content.res.getIntOrThrow

import com.dranero.android.beesdsm.R

fun TypedArray.getButtonSize(): ButtonSize? {
    val attrEnum = R.styleable.TextButton_bees_dsm_button_size
    // Any failure while reading or mapping the attribute results in null
    val enumValue = if (hasValue(attrEnum)) runCatching { getIntOrThrow(attrEnum) }.getOrNull() else null
    // The integer indexes ButtonSize.values(), so XML enum values must follow declaration order;
    // for example 1 picks the second constant, while -1 gives null.
    return enumValue?.let { runCatching { buttonSizeFromEnumAttrValue(it) }.getOrNull() }
}

fun TypedArray.getIconPosition(): IconPosition? {
    val attrEnum = R.styleable.TextButton_bees_dsm_icon_position
    // Any failure while reading or mapping the attribute results in null
    val enumValue = if (hasValue(attrEnum)) runCatching { getIntOrThrow(attrEnum) }.getOrNull() else null
    return enumValue?.let { runCatching { iconPositionFromEnumAttrValue(it) }.getOrNull() }
}

private fun iconPositionFromEnumAttrValue(enumValue: Int): IconPosition? =
    IconPosition.values().getOrNull(enumValue)

/**
 * Text with no value becomes an empty string rather than null.
 */
fun TypedArray.parse(): Parameters = Parameters(
    buttonSize = getButtonSize(),
    iconPosition = getIconPosition(),
    text = getString(R.styleable.TextButton_bees_dsm_text_button) ?: "",
)

private fun buttonSizeFromEnumAttrValue(enumValue: Int): ButtonSize? =
    ButtonSize.values().getOrNull(enumValue)
