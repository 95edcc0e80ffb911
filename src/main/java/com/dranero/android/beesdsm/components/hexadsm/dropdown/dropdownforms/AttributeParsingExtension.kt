/*
 * Turns a TypedArray styled for the DropdownForms attributes into a ParametersDropdownForms.
 * Missing strings become empty text. The three flags fall back to the same defaults the data class
 * uses. Size and state are decoded from enum ordinals and end up null when the attribute is absent
 * or not an integer. Icons and width are never read, so they keep their constructor defaults.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms

import android.content.res.TypedArray
import androidx.core.content.res.getIntOrThrow
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Size
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State

// Enum attributes are declared in the same order as the enum entries
fun sizeFromEnumAttrValue(value: Int) = Size.values().getOrNull(value)

/**
 * Like sizeFromEnumAttrValue, an ordinal past the last entry gives null instead of throwing.
 */
fun stateFromEnumAttrValue(value: Int) = State.values().getOrNull(value)

fun TypedArray.parse() = ParametersDropdownForms(
    labelText = getString(R.styleable.DropdownForms_bees_dsm_dropdown_label_text).orEmpty(),
    hintText = getString(R.styleable.DropdownForms_bees_dsm_dropdown_hint_text).orEmpty(),
    formsText = getString(R.styleable.DropdownForms_bees_dsm_dropdown_forms_text).orEmpty(),
    errorText = getString(R.styleable.DropdownForms_bees_dsm_dropdown_error_text).orEmpty(),
    size = getSize(),
    state = getState(),
    isLabelEnabled = getBoolean(R.styleable.DropdownForms_bees_dsm_dropdown_label, true),
    isHintEnabled = getBoolean(R.styleable.DropdownForms_bees_dsm_dropdown_hint, false),
    isIconEnabled = getBoolean(R.styleable.DropdownForms_bees_dsm_dropdown_icon, false),
)

fun TypedArray.getSize(): Size? {
    val sizeIndex = R.styleable.DropdownForms_bees_dsm_dropdown_forms_size
    // hasValue covers the unset case, and runCatching absorbs the exception getIntOrThrow raises
    // when the value can't be read as an integer, so every failure path ends in null.
    return if (hasValue(sizeIndex))
        runCatching { getIntOrThrow(sizeIndex) }.getOrNull()
            ?.let { runCatching { sizeFromEnumAttrValue(it) }.getOrNull() }
    else
        null
}

/**
 * Same decoding as getSize, applied to the state attribute.
 */
fun TypedArray.getState(): State? {
    val stateIndex = R.styleable.DropdownForms_bees_dsm_dropdown_forms_state
    return if (hasValue(stateIndex))
        runCatching { getIntOrThrow(stateIndex) }.getOrNull()
            ?.let { runCatching { stateFromEnumAttrValue(it) }.getOrNull() }
    else
        null
}
