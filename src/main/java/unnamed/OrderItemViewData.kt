/*
 * Immutable value pairing a dynamic-summary flag with a product list.
 */
package unnamed

data class OrderItemViewData(val summaryDynamic: Boolean, val products: List<ProductCommons>)
