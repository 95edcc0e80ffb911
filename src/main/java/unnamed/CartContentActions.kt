/*
 * Groups the reward and empties listeners with callbacks for remove-all, scroll changes and
 * proceeding to checkout.
 */
package unnamed

data class CartContentActions(
    val rewardsViewListener: RewardsViewListener,
    val emptiesViewListener: EmptyItemActionListener,
    val onRemoveAllItemsClick: () -> Unit,
    val onScrollChanged: (Boolean) -> Unit,
    val onProceedToCheckoutClick: () -> Unit
)
