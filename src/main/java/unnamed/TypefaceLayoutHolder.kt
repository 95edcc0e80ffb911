/*
 * Caches a Long computed by measureHeight from the style, density and font resolver. It is
 * computed once at construction; update then compares each new input by equality and recomputes
 * only on a difference.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

class TypefaceLayoutHolder(
    private var layoutDirection: LayoutDirection,
    private var density: DensityConverter,
    private var fontFamilyResolver: FontFamily.Resolver,
    private var resolvedStyle: ResolvedTextStyle,
    private var typeface: Any
) {
    private var cacheKey: Long = computeCacheKey()

    fun getCacheKey() = cacheKey

    /**
     * Reads the current fields, not arguments; layout direction and typeface are never passed to
     * measureHeight.
     */
    fun computeCacheKey(): Long = measureHeight(resolvedStyle, density, fontFamilyResolver)

    // Recomputes the cached value only when one of the inputs changed.
    fun update(
        layoutDirection: LayoutDirection,
        density: DensityConverter,
        fontFamilyResolver: FontFamily.Resolver,
        resolvedStyle: ResolvedTextStyle,
        typeface: Any
    ) = if (
        layoutDirection != this.layoutDirection ||
        density != this.density ||
        fontFamilyResolver != this.fontFamilyResolver ||
        resolvedStyle != this.resolvedStyle ||
        typeface != this.typeface
    ) {
        // Fields are stored before recomputing because computeCacheKey reads them rather than the
        // parameters.
        this.layoutDirection = layoutDirection
        this.density = density
        this.fontFamilyResolver = fontFamilyResolver
        this.resolvedStyle = resolvedStyle
        this.typeface = typeface
        cacheKey = computeCacheKey()
    } else {
        Unit
    }
}
