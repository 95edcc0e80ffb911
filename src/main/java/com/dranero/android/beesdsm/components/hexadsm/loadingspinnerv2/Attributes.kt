package com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2

import android.content.res.TypedArray

/** Spinner sizes: its dots and, with the buzz, the bee. */
enum class Size { SMALL, MEDIUM, LARGE, XLARGE }

/** BUZZ shows the bouncing bee before the dots. */
enum class Buzz { BUZZ, OFF }

/** The colour the dots light up in: ink, brand, white or green. */
enum class Color { MONO, COLORFUL, WHITE, GREEN }

/** The XML enum value at [index]. */
fun getIntAttr(typedArray: TypedArray, index: Int): Int = typedArray.getInt(index, -1)
