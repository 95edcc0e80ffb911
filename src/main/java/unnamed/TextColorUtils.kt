package unnamed

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Sets a colour resource as the text colour of views. */
object TextColorUtils {
    fun applyTextColor(context: Context, colorRes: Int, vararg views: TextView) {
        views.forEach { it.setTextColor(ContextCompat.getColor(context, colorRes)) }
    }
}
