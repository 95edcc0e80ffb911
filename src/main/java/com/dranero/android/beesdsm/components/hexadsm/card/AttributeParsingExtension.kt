/*
 * Turns the Card styleable attributes of a TypedArray into a Parameters value: each reader checks
 * that the attribute is present, reads it as an int, and maps that int to an enum constant by its
 * position. Any absent attribute, failed read or out-of-range index gives null, which Parameters
 * then replaces with its own default.
 */
package com.dranero.android.beesdsm.components.hexadsm.card

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R

import androidx.core.content.res.getIntOrThrow

/**
 * The attribute int is used as an index into values(), so the XML enum values must match
 * declaration order; for example, 5 on a three-constant enum returns null.
 */
fun borderFromEnumAttrValue(value: Int): Border? = Border.values().getOrNull(value)
fun cornerRadiusFromEnumAttrValue(value: Int): CornerRadius? = CornerRadius.values().getOrNull(value)
fun elevationFromEnumAttrValue(value: Int): Elevation? = Elevation.values().getOrNull(value)

internal fun TypedArray.getBorder(): Border? {
    val value = if (hasValue(R.styleable.Card_bees_dsm_border)) {
        runCatching { getIntOrThrow(R.styleable.Card_bees_dsm_border) }.getOrNull()
    } else null
    return value?.let { runCatching { borderFromEnumAttrValue(it) }.getOrNull() }
}

internal fun TypedArray.getCornerRadius(): CornerRadius? {
    val value = if (hasValue(R.styleable.Card_bees_dsm_corner_radius)) {
        runCatching { getIntOrThrow(R.styleable.Card_bees_dsm_corner_radius) }.getOrNull()
    } else null
    return value?.let { runCatching { cornerRadiusFromEnumAttrValue(it) }.getOrNull() }
}

internal fun TypedArray.getElevation(): Elevation? {
    val value = if (hasValue(R.styleable.Card_bees_dsm_elevation)) {
        runCatching { getIntOrThrow(R.styleable.Card_bees_dsm_elevation) }.getOrNull()
    } else null
    return value?.let { runCatching { elevationFromEnumAttrValue(it) }.getOrNull() }
}

fun TypedArray.parse() = Parameters(
    this.getCornerRadius(),
    this.getBorder(),
    this.getElevation()
)
