/*
 * Pairs a seller's credit terms state with whether that state is selected.
 */
package unnamed

data class CreditSellerItem(
    val credit: SellerTermsState,
    val selected: Boolean,
)
