/*
 * A text foreground style backed by one solid packed color: it reports that color, takes its alpha
 * from the color, and offers no brush. Equality and hashing depend only on the color.
 */
package unnamed

import androidx.compose.ui.text.style.TextForegroundStyle

class ColorTextForegroundStyle(val colorValue: PackedColor) : TextForegroundStyle {
    init {
        // Rejects PackedColor.Unspecified when the object is built, so every instance carries a
        // real color.
        require(colorValue != PackedColor.Unspecified) {
            "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
        }
    }

    override fun a(): Float = b().alpha
    override fun b(): PackedColor = colorValue
    override fun e(): PaintBrush? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorTextForegroundStyle) return false

        if (colorValue != other.colorValue) return false
        return true
    }

    override fun hashCode(): Int {
        return colorValue.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=$colorValue)"
    }
}
