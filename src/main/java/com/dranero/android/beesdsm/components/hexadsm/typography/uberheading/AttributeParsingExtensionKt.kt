/*
 * Turns a heading's styled attributes into Parameters. Enum attribute ints are mapped to Size and
 * Alignment by their position in the enum. A missing or unreadable size or alignment becomes null,
 * and the Parameters getters later replace it with a default.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.uberheading

import android.content.res.TypedArray
import androidx.core.content.res.getIntOrThrow
import com.dranero.android.beesdsm.R

internal fun TypedArray.parse(): Parameters {
    return Parameters(
        text = getString(R.styleable.TextView_bees_dsm_component_text) ?: "",
        size = getSize(),
        alignment = getAlignment(),
        foreground = getBoolean(R.styleable.TextView_bees_dsm_text_foreground, false),
        selectable = getBoolean(R.styleable.TextView_bees_dsm_text_selectable, true),
    )
}

internal fun TypedArray.getSize() = if (hasValue(R.styleable.TextView_bees_dsm_text_size_uber_heading)) {
    // getIntOrThrow throws when the value cannot be read as an int. runCatching turns that into
    // null.
    runCatching {
        getIntOrThrow(R.styleable.TextView_bees_dsm_text_size_uber_heading)
    }.getOrNull()
} else {
    null
}?.let {
    runCatching { sizeFromEnumAttrValue(it) }.getOrNull()
}

/**
 * Looks up by declaration order, so 0 gives the first Size. Out-of-range values such as -1 or 99
 * give null instead of throwing.
 */
fun sizeFromEnumAttrValue(value: Int): Size? = Size.values().getOrNull(value)

internal fun TypedArray.getAlignment() = if (hasValue(R.styleable.TextView_bees_dsm_text_alignment)) {
    runCatching {
        getIntOrThrow(R.styleable.TextView_bees_dsm_text_alignment)
    }.getOrNull()
} else {
    null
}?.let {
    runCatching { alignmentFromEnumAttrValue(it) }.getOrNull()
}

/**
 * Same position-based lookup as sizeFromEnumAttrValue.
 */
fun alignmentFromEnumAttrValue(value: Int): Alignment? = Alignment.values().getOrNull(value)
