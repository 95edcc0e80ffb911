package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextStyleHelper {
    /** Applies the text appearance style [styleRes] to [textView]. */
    fun setTextStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
