package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** Tints the drawable with [color]; the drawable is mutated so others sharing its state keep theirs. */
    fun setColor(drawable: Drawable, @ColorInt color: Int) {
        DrawableCompat.setTint(drawable.mutate(), color)
    }
}
