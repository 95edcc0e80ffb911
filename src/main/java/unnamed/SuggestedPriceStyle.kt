/*
 * Holds the text size and color resource ids used for suggested price text, each with a default.
 */
package unnamed

import com.dranero.android.browsecommons.R.color as ColorRes

data class SuggestedPriceStyle(
    val textSize: Float = 14f,
    val neutralColor: Int = ColorRes.neutral,
    val suggestedPriceColor: Int = ColorRes.suggestedPrice
) : StyleBase()
