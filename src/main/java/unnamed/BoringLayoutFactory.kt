/*
 * Builds single-line BoringLayout objects and their measurement metrics, choosing a helper by
 * platform level: BoringLayoutHelper when VersionCompat.isAtLeastT() holds,
 * BoringLayoutLegacyHelper otherwise. create needs a Metrics value such as the one createMetrics
 * returns. canUseNativeLayout tells whether a built layout has fallback line spacing enabled,
 * which only the newer path can report.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutFactory {
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        metrics: BoringLayout.Metrics,
        alignment: Layout.Alignment,
        includePadding: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout {
        // Negative widths fail here with IllegalArgumentException, before either helper is
        // reached.
        require(width >= 0)
        require(ellipsizedWidth >= 0)
        // Both branches fix line spacing at multiplier 1 and extra 0, but only the newer branch
        // receives useFallbackLineSpacing, so on older levels that argument has no effect.
        return if (VersionCompat.isAtLeastT()) {
            BoringLayoutHelper.createBoringLayout(
                text = text,
                paint = paint,
                width = width,
                alignment = alignment,
                lineSpacingMultiplier = 1.0f,
                lineSpacingExtra = 0.0f,
                metrics = metrics,
                includePadding = includePadding,
                useFallbackLineSpacing = useFallbackLineSpacing,
                ellipsize = ellipsize,
                ellipsizedWidth = ellipsizedWidth
            )
        } else {
            BoringLayoutLegacyHelper.createBoringLayout(
                text = text,
                paint = paint,
                outerWidth = width,
                align = alignment,
                spacingMult = 1.0f,
                spacingAdd = 0.0f,
                metrics = metrics,
                includePad = includePadding,
                ellipsize = ellipsize,
                ellipsizedWidth = ellipsizedWidth
            )
        }
    }

    /**
     * Always false below the T check, whatever the layout; otherwise
     * BoringLayoutHelper.isFallbackEnabled decides.
     */
    fun canUseNativeLayout(layout: BoringLayout) =
        VersionCompat.isAtLeastT() && BoringLayoutHelper.isFallbackEnabled(
            layout
        )

    /**
     * Measures with the same helper that create would use on this level.
     */
    fun createMetrics(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics = if (VersionCompat.isAtLeastT()) {
        BoringLayoutHelper.measureBoring(text, paint, textDir)
    } else {
        BoringLayoutLegacyHelper.measureBoring(text, paint, textDir)
    }
}
