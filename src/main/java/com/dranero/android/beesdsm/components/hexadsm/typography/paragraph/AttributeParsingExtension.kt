/*
 * Reads the paragraph's styleable attributes from a TypedArray into a Parameters instance. Each
 * enum attribute is read as an int and mapped to the enum entry at that position in values(), so
 * the XML enum values have to follow the declaration order. parse combines these enums with the
 * text and selectable attributes.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.paragraph

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R

import androidx.core.content.res.getIntOrThrow

// Each enum attribute resolves to null when it is missing, unreadable or out of range.
fun TypedArray.getSize(): Size? =
    R.styleable.TextView_bees_dsm_text_size
        .takeIf { hasValue(it) }
        ?.let { index -> runCatching { getIntOrThrow(index) }.getOrNull() }
        ?.let { runCatching { sizeFromEnumAttrValue(it) }.getOrNull() }

/**
 * Picks the entry whose ordinal equals the int; for example, 0 gives the first declared Size, and
 * a negative or too-large value gives null instead of throwing.
 */
fun sizeFromEnumAttrValue(value: Int): Size? = Size.values().getOrNull(value)

fun TypedArray.getWeight(): Weight? =
    R.styleable.TextView_bees_dsm_text_weight
        .takeIf { hasValue(it) }
        ?.let { index -> runCatching { getIntOrThrow(index) }.getOrNull() }
        ?.let { runCatching { weightFromEnumAttrValue(it) }.getOrNull() }

fun weightFromEnumAttrValue(value: Int): Weight? = Weight.values().getOrNull(value)

fun TypedArray.getAlignment(): Alignment? =
    R.styleable.TextView_bees_dsm_text_alignment
        .takeIf { hasValue(it) }
        ?.let { index -> runCatching { getIntOrThrow(index) }.getOrNull() }
        ?.let { runCatching { alignmentFromEnumAttrValue(it) }.getOrNull() }

fun alignmentFromEnumAttrValue(value: Int): Alignment? = Alignment.values().getOrNull(value)

fun TypedArray.getColor(): Color? =
    R.styleable.TextView_bees_dsm_text_color
        .takeIf { hasValue(it) }
        ?.let { index -> runCatching { getIntOrThrow(index) }.getOrNull() }
        ?.let { runCatching { colorFromEnumAttrValue(it) }.getOrNull() }

fun colorFromEnumAttrValue(value: Int): Color? = Color.values().getOrNull(value)

/**
 * A missing enum attribute comes through as null and is resolved later by the Parameters *Value
 * fallbacks. An absent text becomes an empty string and an absent selectable becomes true. The
 * TypedArray is not recycled here; Paragraph.parse wraps this call in use.
 */
fun TypedArray.parse(): Parameters =
    Parameters(
        text = getString(R.styleable.TextView_bees_dsm_component_text) ?: "",
        size = getSize(),
        alignment = getAlignment(),
        weight = getWeight(),
        color = getColor(),
        selectable = getBoolean(R.styleable.TextView_bees_dsm_text_selectable, true)
    )
