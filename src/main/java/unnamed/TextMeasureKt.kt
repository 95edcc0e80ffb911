/*
 * Measures text by laying out one unconstrained Paragraph and packing its rounded-up minimum
 * intrinsic width and its height into a Long.
 */
package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints

/**
 * Default text of ten capital H characters, used when no text is given.
 */
val sampleText = "H".repeat(10)

fun measureHeight(
    style: ResolvedTextStyle,
    density: DensityConverter,
    fontFamilyResolver: FontFamily.Resolver,
    text: String = sampleText,
    maxLines: Int = 1
): Long {
    // Empty Constraints leave the width unbounded; maxLines defaults to 1 and ellipsis is off.
    val layoutResult = Paragraph(
        text = text,
        style = style,
        constraints = Constraints(),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        spanStyles = emptyList(),
        maxLines = maxLines,
        ellipsis = false
    )

    return packSize(layoutResult.minIntrinsicWidth.ceilToInt(), layoutResult.height.ceilToInt())
}
