package com.dranero.android.beesdsm.components.hexadsm.loadingspinner

import android.content.res.TypedArray
import com.dranero.android.beesdsm.R

/** Spinner sizes: its dots and, with the buzz, the bee. */
enum class Size { SMALL, MEDIUM, LARGE, XLARGE }

/** BUZZ shows the bouncing bee before the dots. */
enum class Buzz { BUZZ, OFF }

/** MONO: grey dots lit in ink; COLORFUL: dots lit in the brand colour. */
enum class Color { MONO, COLORFUL }

/** What a loading spinner shows; an [image] replaces the bee when there is no buzz. */
data class Parameters(
    val size: Size?,
    val buzz: Buzz?,
    val color: Color?,
    val image: String? = null,
)

/** Reads the spinner's XML attributes; an unset or unknown value is left null. */
fun TypedArray.parse(): Parameters = Parameters(
    size = enumAt(R.styleable.LoadingSpinner_bees_dsm_loading_size, Size.entries),
    buzz = enumAt(R.styleable.LoadingSpinner_bees_dsm_loading_buzz, Buzz.entries),
    color = enumAt(R.styleable.LoadingSpinner_bees_dsm_loading_color, Color.entries),
)

private fun <T> TypedArray.enumAt(index: Int, values: List<T>): T? =
    if (hasValue(index)) values.getOrNull(getInt(index, -1)) else null
