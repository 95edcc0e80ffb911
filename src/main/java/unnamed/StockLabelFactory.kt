/*
 * Builds stock label props: a warning icon with the available count when partial stock applies and
 * stock falls short, otherwise default props.
 */
package unnamed

class StockLabelFactory(@JvmField val browseFlags: BrowseFlags) {
    fun buildStockLabel(
        isPartialStockControlEnabled: Boolean,
        availableProducts: Int,
        quantity: Int,
    ): ComponentProps {
        // Either the argument or skuLimitsEnabled turns this on; with quantity 5, 3 available
        // shows the label, while 0 or 6 available does not.
        return if ((isPartialStockControlEnabled || isPartialStockEnabled()) &&
            availableProducts <= quantity &&
            availableProducts > 0
        ) {
            ComponentProps(
                img = R.drawable.ic_alert_warning,
                formatValues = listOf(availableProducts.toString())
            )
        } else {
            ComponentProps()
        }
    }

    fun isPartialStockEnabled(): Boolean = browseFlags.skuLimitsEnabled
}
