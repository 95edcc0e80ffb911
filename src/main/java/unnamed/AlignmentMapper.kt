/*
 * Maps integer codes 0–4 to text layout alignments, resolving the left and right alignments by
 * enum name once when the object initializes.
 */
package unnamed

import android.text.Layout

object AlignmentMapper {
    val leftAlignment: Layout.Alignment
    val rightAlignment: Layout.Alignment

    /**
     * Looking the constants up by name avoids referring to them directly. If no constant named
     * ALIGN_LEFT or ALIGN_RIGHT exists, both stay ALIGN_NORMAL.
     */
    init {
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL

        (Layout.Alignment.values()).forEach { alignment ->
            when (alignment.name) {
                "ALIGN_LEFT" -> {
                    left = alignment
                }
                "ALIGN_RIGHT" -> {
                    right = alignment
                }
            }
        }

        leftAlignment = left
        rightAlignment = right
    }

    /**
     * Unknown codes such as 7 or -1 map to ALIGN_NORMAL, the same as 0.
     */
    fun toAlignment(value: Int) = when (value) {
        0 -> Layout.Alignment.ALIGN_NORMAL
        1 -> Layout.Alignment.ALIGN_OPPOSITE
        2 -> Layout.Alignment.ALIGN_CENTER
        3 -> leftAlignment
        4 -> rightAlignment
        else -> Layout.Alignment.ALIGN_NORMAL
    }
}
