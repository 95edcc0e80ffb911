/*
 * Helpers that read a container's value as nullable and underline a TextView while keeping its
 * other paint flags.
 */
package unnamed

import android.graphics.Paint
import android.widget.TextView

fun ValueContainer.getNullableValue(): ContainerValue? = if (value() != null) {
    value()
} else {
    null
}

fun TextView.applyUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
