package unnamed

import android.content.res.TypedArray

/** The integer attribute at [index], 0 when unset. */
fun TypedArray.readInt(index: Int): Int = getInt(index, 0)

/** The boolean attribute at [index], false when unset. */
fun TypedArray.readBoolean(index: Int): Boolean = getBoolean(index, false)

/** A flag attribute at [index], given as a boolean or a number (non-zero is set); unset is false. */
fun TypedArray.readFlag(index: Int): Boolean = getInt(index, 0) != 0
