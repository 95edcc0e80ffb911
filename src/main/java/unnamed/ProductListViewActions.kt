/*
 * Groups the callbacks for seller clicks, the explore button and a reported height.
 */
package unnamed

data class ProductListViewActions(
    val onSellerClickListener: (String) -> Unit,
    val onExploreButtonClick: () -> Unit,
    val callbackForgottenTopHeight: (Int) -> Unit
)
