/*
 * Reads the TopNavigationHome styled attributes into Parameters. The enum attributes become Type
 * and Persistent by ordinal, and absent or unusable values become null.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.home

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type

import androidx.core.content.res.getIntOrThrow

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R


/**
 * The boolean flags default to true when unset, and a missing header text becomes an empty string.
 */
fun TypedArray.parse() =
    Parameters(
        type = getType(),
        brand = getBoolean(R.styleable.TopNavigationHome_bees_dsm_brand, true),
        selector = getBoolean(R.styleable.TopNavigationHome_bees_dsm_selector, true),
        toolbar = getBoolean(R.styleable.TopNavigationHome_bees_dsm_toolbar, true),
        persistent = getPersistent(),
        headerText = getString(R.styleable.TopNavigationHome_bees_dsm_header_text).orEmpty()
    )

fun TypedArray.getType(): Type? {
    val attr = R.styleable.TopNavigationHome_bees_dsm_type

    // An absent attribute, a non-integer value or an out-of-range index each yield null, which
    // Parameters resolves to SIMPLE.
    return attr.takeIf { hasValue(it) }
        ?.let { runCatching { getIntOrThrow(it) }.getOrNull()?.let { runCatching { typeFromEnumAttrValue(it) }.getOrNull() } }
}

fun TypedArray.getPersistent(): Persistent? {
    val attr = R.styleable.TopNavigationHome_bees_dsm_persistent

    return attr.takeIf { hasValue(it) }
        ?.let { runCatching { getIntOrThrow(it) }.getOrNull()?.let { runCatching { persistentFromEnumAttrValue(it) }.getOrNull() } }
}

/**
 * The XML value indexes declaration order, so 1 maps to the second Type constant. Negative or
 * too-large values give null.
 */
fun typeFromEnumAttrValue(value: Int) =
    Type.values().getOrNull(value)

fun persistentFromEnumAttrValue(value: Int) =
    Persistent.values().getOrNull(value)
