/*
 * Wraps BoringLayout creation and measurement behind static calls. measureBoring yields Metrics
 * only when the text can use a BoringLayout, and null otherwise. Those Metrics are meant to be
 * passed to createBoringLayout, which hands its arguments on to BoringLayoutCompat.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object BoringLayoutHelper {
	
	@JvmStatic
	fun createBoringLayout(text: CharSequence, paint: TextPaint, width: Int, alignment: Layout.Alignment, lineSpacingMultiplier: Float, lineSpacingExtra: Float, metrics: BoringLayout.Metrics, includePadding: Boolean, useFallbackLineSpacing: Boolean, ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int): BoringLayout {
		// The argument order changes here: ellipsize and ellipsizedWidth come before
		// useFallbackLineSpacing, which is the order BoringLayoutCompat.create takes.
		return BoringLayoutCompat.create(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, metrics, includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing)
	}
	
	@JvmStatic
	fun measureBoring(text: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? {
			// Fallback line spacing is always requested. A null Metrics argument makes isBoring
			// allocate new Metrics, and it returns null when the text is not boring.
			return BoringLayout.isBoring(text, paint, textDir, true, null)
	}
	
	fun isFallbackEnabled(layout: BoringLayout): Boolean {
		return layout.isFallbackLineSpacingEnabled
	}
}
