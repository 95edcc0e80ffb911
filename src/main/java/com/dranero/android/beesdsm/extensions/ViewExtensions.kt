package com.dranero.android.beesdsm.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView

/** Sets [textView]'s text size in pixels, as read with Resources.getDimension. */
fun setTextSizePixels(textView: TextView, textSize: Float) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

/** Dp to whole pixels at [density] (the screen's by default). */
fun Float.toPx(density: Float = Resources.getSystem().displayMetrics.density): Int = (this * density + 0.5f).toInt()

fun Int.toPx(density: Float = Resources.getSystem().displayMetrics.density): Int = toFloat().toPx(density)

/** Sets the distance between lines to [lineHeight] pixels, on every API level. */
fun TextView.setLineHeightCompat(lineHeight: Int) {
    androidx.core.widget.TextViewCompat.setLineHeight(this, lineHeight)
}
