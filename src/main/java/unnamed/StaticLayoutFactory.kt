/*
 * Builds StaticLayout instances by packing every text, paint and line-breaking option into a
 * StaticLayoutParams. It passes that object to one shared DefaultStaticLayoutImplementation, which
 * also checks whether a layout is valid. Callers usually supply only text, paint and width and
 * leave the rest at their defaults.
 */
package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object StaticLayoutFactory {

    /**
     * Created once with the object and shared by building and validity checks, so both go through
     * the same implementation.
     */
    private val implementation: StaticLayoutImplementation = DefaultStaticLayoutImplementation()

    /**
     * By default the whole text is laid out (start 0, end text.length) with no line limit, no
     * ellipsizing, and an ellipsized width equal to width; for example, "Hello" at width 200
     * covers characters 0 to 5.
     */
    @Suppress("LongParameterList")
    fun buildStaticLayout(
        text: CharSequence,
        start: Int = 0,
        end: Int = text.length,
        paint: TextPaint,
        width: Int,
        textDir: TextDirectionHeuristic = TextLayoutDefaults.defaultTextDirection(),
        alignment: Layout.Alignment = TextLayoutDefaults.defaultAlignment(),
        maxLines: Int = Int.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingMultiplier: Float = 1.0f,
        lineSpacingExtra: Float = 0.0f,
        justificationMode: Int = 0,
        includePadding: Boolean = false,
        useFallbackLineSpacing: Boolean = true,
        breakStrategy: Int = 0,
        lineBreakStyle: Int = 0,
        lineBreakWordStyle: Int = 0,
        hyphenationFrequency: Int = 0,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null
    ): StaticLayout {


        val staticLayoutParams = StaticLayoutParams(
            text, start, end, paint, width, textDir, alignment,
            maxLines, ellipsize, ellipsizedWidth, lineSpacingMultiplier,
            lineSpacingExtra, justificationMode, includePadding,
            useFallbackLineSpacing, breakStrategy, lineBreakStyle,
            lineBreakWordStyle, hyphenationFrequency, leftIndents,
            rightIndents
        )

        return implementation.build(staticLayoutParams)
    }

    fun isLayoutValid(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean =
        implementation.isLayoutValid(layout, useFallbackLineSpacing)

}
