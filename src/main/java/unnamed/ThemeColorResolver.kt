/*
 * Reads one color attribute from the context's current theme, falling back to 0 when the attribute
 * is not defined.
 */
package unnamed

import android.content.Context

import androidx.annotation.AttrRes

object ThemeColorResolver {

    fun resolveColor(@AttrRes attrResId: Int, context: Context): Int =
        context.obtainStyledAttributes(intArrayOf(attrResId)).run {
            // The finally block recycles the TypedArray even if getColor throws.
            try {
                getColor(0, 0)
            } finally {
                recycle()
            }
        }

}
