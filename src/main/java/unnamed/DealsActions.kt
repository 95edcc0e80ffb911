/*
 * Lists the user actions a deals screen forwards: navigation, tab choice, refresh, retry, search,
 * dismiss, details navigation, and cart changes on Deals items.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.model.DealsTabs

interface DealsActions {
    fun navigateUp()
    fun onTabSelected(tab: DealsTabs)
    fun onRefresh()
    fun onAddToCart(deals: Deals, quantity: Int, position: Int, index: Int)
    fun onIncrement(deals: Deals, position: Int)
    fun onDecrement(deals: Deals, quantity: Int, position: Int, index: Int)
    fun onAddQuantifier(deals: Deals, quantity: Int, position: Int, index: Int)
    /**
     * Unlike the other cart actions, this one takes a CartItem rather than a Deals item and has no
     * position or index.
     */
    fun onQuantityChanged(item: CartItem, quantity: Int)
    fun onRemoveFromCart(deals: Deals, quantity: Int, position: Int, index: Int)
    fun onNavigateToDetails(id: String, platformId: String, position: Int, sectionIndex: Int, itemIndex: Int)
    fun onDismiss()
    fun onSearch()
    fun onRetry()
}
