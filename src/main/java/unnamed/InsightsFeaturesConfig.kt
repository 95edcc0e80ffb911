/*
 * Mutable flags for two insight features, both off unless set.
 */
package unnamed

data class InsightsFeaturesConfig(
    var isTransferBackEnabled: Boolean = false,
    var isAddToCartEnabled: Boolean = false
)
