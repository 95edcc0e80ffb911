/*
 * Reads the top navigation interior's XML attributes from a TypedArray into Parameters. Each enum
 * attribute is read as an integer and mapped to a constant by its position in the enum. Booleans
 * and text fall back to defaults when absent.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R

import androidx.core.content.res.getIntOrThrow

/**
 * Maps by declaration order: 0 gives the first constant, and a negative value or one at or past
 * the constant count gives null.
 */
fun backgroundFromEnumAttrValue(value: Int): Background? = Background.values().getOrNull(value)

/**
 * Returns null if the attribute is missing, if its value can't be read as an integer, or if the
 * integer matches no constant; the other enum getters follow the same pattern.
 */
fun TypedArray.getBackground(): Background? = if (hasValue(R.styleable.TopNavigationInterior_bees_dsm_interior_background)) runCatching {
    getIntOrThrow(R.styleable.TopNavigationInterior_bees_dsm_interior_background)
}.getOrNull()?.let { runCatching { backgroundFromEnumAttrValue(it) }.getOrNull() } else null

fun TypedArray.getHeadlessContentArea(): HeadlessContentArea? = if (hasValue(R.styleable.TopNavigationInterior_bees_dsm_headless_content_area)) runCatching {
    getIntOrThrow(R.styleable.TopNavigationInterior_bees_dsm_headless_content_area)
}.getOrNull()?.let { runCatching { headlessContentAreaFromEnumAttrValue(it) }.getOrNull() } else null

fun TypedArray.getPersistent(): Persistent? = if (hasValue(R.styleable.TopNavigationInterior_bees_dsm_interior_persistent)) runCatching {
    getIntOrThrow(R.styleable.TopNavigationInterior_bees_dsm_interior_persistent)
}.getOrNull()?.let { runCatching { persistentFromEnumAttrValue(it) }.getOrNull() } else null

fun TypedArray.getType(): Type? = if (hasValue(R.styleable.TopNavigationInterior_bees_dsm_interior_type)) runCatching {
    getIntOrThrow(R.styleable.TopNavigationInterior_bees_dsm_interior_type)
}.getOrNull()?.let { runCatching { typeFromEnumAttrValue(it) }.getOrNull() } else null

fun headlessContentAreaFromEnumAttrValue(value: Int): HeadlessContentArea? = HeadlessContentArea.values().getOrNull(value)

/**
 * A missing back icon attribute counts as shown, a missing selector counts as off, and missing
 * header text becomes an empty string.
 */
internal fun TypedArray.parse(): Parameters = Parameters(
    type = getType(),
    background = getBackground(),
    backIcon = getBoolean(R.styleable.TopNavigationInterior_bees_dsm_back_icon, true),
    selector = getBoolean(R.styleable.TopNavigationInterior_bees_dsm_interior_selector, false),
    headlessContentArea = getHeadlessContentArea(),
    persistent = getPersistent(),
    headerText = getString(R.styleable.TopNavigationInterior_bees_dsm_header_interior_text).orEmpty()
)

fun persistentFromEnumAttrValue(value: Int): Persistent? = Persistent.values().getOrNull(value)

fun typeFromEnumAttrValue(value: Int): Type? = Type.values().getOrNull(value)
