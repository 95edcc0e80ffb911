/*
 * Builds badge Parameters from a styled-attribute TypedArray, taking the colour as an enum index
 * and the text as a plain string. A missing, unreadable or out-of-range colour gives null rather
 * than an exception.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R

import kotlin.collections.getOrNull

import androidx.core.content.res.getIntOrThrow

/**
 * Maps an index to a Color by declaration order: 0 gives the first constant, and an index past the
 * end gives null.
 */
fun colorFromEnumAttrValue(value: Int) = Color.values().getOrNull(value)

fun TypedArray.getColor(): Color? = R.styleable.BadgeStatus_bees_dsm_badge_status_color
    .takeIf { hasValue(it) }
    ?.let { runCatching { getIntOrThrow(it) }.getOrNull() }
    ?.let { runCatching { colorFromEnumAttrValue(it) }.getOrNull() }

fun TypedArray.parse() = Parameters(
    color = getColor(),
    text = getString(R.styleable.BadgeStatus_bees_dsm_badge_status_text),
)
