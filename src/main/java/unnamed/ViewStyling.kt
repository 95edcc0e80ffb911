/*
 * Resolves color resources through ContextCompat and toggles a TextView's underline paint flag.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * The JVM name avoids a clash, because once compiled this has the same signature as the top-level
 * function above.
 */
@ColorInt
@JvmName("colorOf")
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Whether the text is drawn underlined. */
var TextView.underlined: Boolean
    get() = paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0
    set(value) {
        // Sets or clears only the underline bit and keeps the other paint flags.
        paintFlags = if (value) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
