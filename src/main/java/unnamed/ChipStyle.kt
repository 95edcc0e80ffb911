/*
 * Holds a chip's text size and its text and background color resources.
 */
package unnamed

import unnamed.R.color as ColorRes

data class ChipStyle(
    val textSize: Float = 10f,
    val textColor: Int = ColorRes.chipTextColor,
    val backgroundColor: Int = ColorRes.chipBackgroundColor,
) : StyleBase()
