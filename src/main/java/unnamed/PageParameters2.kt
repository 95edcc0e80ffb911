/*
 * Holds page image size, 110 by 110 dp by default, and header texts; toString prints the name
 * PageParameters, not PageParameters2.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class PageParameters2(
    val imageHeight: Dp = Dp(110f),
    val imageWidth: Dp = Dp(110f),
    val textDescription: String = "",
    val textHeader: String? = null,
) {
    override fun toString(): String =
        "PageParameters(imageHeight=$imageHeight, imageWidth=$imageWidth, " +
            "textDescription=$textDescription, textHeader=$textHeader)"
}
