/*
 * Out-of-stock state for a view, defaulting to in stock with no text.
 */
package unnamed

import androidx.annotation.StringRes

data class OutOfStockViewProps(
    val isOutOfStock: Boolean = false,
    @StringRes val textRes: Int? = null
) : BaseProps()
