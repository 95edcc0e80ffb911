/*
 * Turns the spinner's XML enum attributes from a TypedArray into nullable Buzz, Color and Size
 * values and bundles them into Parameters. A missing attribute, a failed read or an index outside
 * the enum gives null for that field instead of throwing.
 */
package com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2

import android.content.res.TypedArray
import com.dranero.android.beesdsm.R

/**
 * The attribute's integer is used as the position in the enum's declaration order; getOrNull
 * returns null for any index outside it, e.g. 5 with three constants.
 */
fun buzzFromEnumAttrValue(value: Int): Buzz? = Buzz.values().getOrNull(value)

fun colorFromEnumAttrValue(value: Int): Color? = Color.values().getOrNull(value)

fun sizeFromEnumAttrValue(value: Int): Size? = Size.values().getOrNull(value)

fun TypedArray.getBuzz(): Buzz? = if (hasValue(R.styleable.LoadingSpinner_bees_dsm_loading_buzz)) {
    // Any exception from the read becomes null, which skips the let and makes the whole result
    // null.
    runCatching {
        getIntAttr(this, R.styleable.LoadingSpinner_bees_dsm_loading_buzz)
    }.getOrNull()?.let { attrValue ->
        runCatching {
            buzzFromEnumAttrValue(attrValue)
        }.getOrNull()
    }
} else null

fun TypedArray.getColor(): Color? = if (hasValue(R.styleable.LoadingSpinner_bees_dsm_loading_color)) {
    runCatching {
        getIntAttr(this, R.styleable.LoadingSpinner_bees_dsm_loading_color)
    }.getOrNull()?.let { attrValue ->
        runCatching {
            colorFromEnumAttrValue(attrValue)
        }.getOrNull()
    }
} else null

fun TypedArray.getSize(): Size? = if (hasValue(R.styleable.LoadingSpinner_bees_dsm_loading_size)) {
    runCatching {
        getIntAttr(this, R.styleable.LoadingSpinner_bees_dsm_loading_size)
    }.getOrNull()?.let { attrValue ->
        runCatching {
            sizeFromEnumAttrValue(attrValue)
        }.getOrNull()
    }
} else null

/**
 * Each getter reads its own styleable index, so the three calls are independent and any subset of
 * fields may be null.
 */
fun TypedArray.parse(): Parameters = Parameters(
    size = getSize(),
    buzz = getBuzz(),
    color = getColor()
)
