package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** A font resource as a typeface. */
object TypefaceHelper {
    fun getFont(context: Context, font: Int): Typeface? = ResourcesCompat.getFont(context, font)
}
