/*
 * Builds result one character at a time from text, where charPosition maps a result length to a
 * text index. It keeps a running total of rectangle widths taken from layout.c.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

class TextFitter(
	val text: String,
	val layout: x9c,
	private val charPosition: (Int) -> Int
) {
	private var charIndex = 0;
	private var result: String = "";
	private var totalWidth = 0f;
	private var cachedWidth: Float? = null;
	
	fun getResultText(): String = result;
	
	fun appendNextChar() {
		val value = result
		result = value + text[charPosition(value.length)];
		// The width is taken before cachedWidth is cleared, so a width already measured ahead
		// counts for this character.
		totalWidth += measureCharWidth();
		cachedWidth = null;
	}
	
	fun measureCharWidth(): Float {
		cachedWidth?.let { return it }
		// The counter drops first because the loop raises it first. It skips rectangles whose i()
		// is 0, and charIndex persists across calls.
		--charIndex
		var rect: Rect
		do {
			charIndex++
			rect = layout.c(charPosition(result.length + charIndex))
		}while (rect.i() == 0f)
		
		return rect.width.also { cachedWidth = it };
	}
	
	fun measureWidthAhead(): Float {
		return totalWidth + measureCharWidth();
	}
	
	fun getTotalWidth(): Float = totalWidth
}
