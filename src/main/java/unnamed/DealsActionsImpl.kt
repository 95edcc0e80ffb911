package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.model.DealsTabs
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * The deals screens' listener, over the app's navigation. The screens call it under other names
 * than its members tell: a deal opened from a list comes as onRemoveFromCart (discounts, top deals)
 * or onDecrement (combos), a mix & match item opened as onQuantityChanged; the list's own events
 * (scroll end, filter dismissed, tabs reloaded) as onRefresh, onRetry and onDismiss. Cart changes
 * are the screens' own work.
 */
class DealsActionsImpl(private val baseAppActions: BaseAppActions) : DealsActions {

    override fun navigateUp() {
        baseAppActions.navigateUp()
    }

    /** The deals screen; its tab is the screen's default one. */
    override fun onTabSelected(tab: DealsTabs) {
        baseAppActions.openDeals(isSingleTop = true)
    }

    override fun onRefresh() {
    }

    override fun onAddToCart(deals: Deals, quantity: Int, position: Int, index: Int) {
    }

    override fun onIncrement(deals: Deals, position: Int) {
    }

    override fun onDecrement(deals: Deals, quantity: Int, position: Int, index: Int) {
        openDeal(deals, quantity)
    }

    override fun onAddQuantifier(deals: Deals, quantity: Int, position: Int, index: Int) {
    }

    override fun onQuantityChanged(item: CartItem, quantity: Int) {
        val itemId = item.itemId ?: item.id ?: return
        baseAppActions.openProductDetails(
            ProductDetailsParameters(
                itemId = itemId,
                trackingInfo = TrackingInfo(screenName = SCREEN_NAME, referrer = SCREEN_NAME, position = quantity)
            )
        )
    }

    override fun onRemoveFromCart(deals: Deals, quantity: Int, position: Int, index: Int) {
        openDeal(deals, quantity)
    }

    /** A free good picked from its tab: its details, by the promotion's id. */
    override fun onNavigateToDetails(id: String, platformId: String, position: Int, sectionIndex: Int, itemIndex: Int) {
        baseAppActions.navigateToFreeGoodDetails(promotionId = id, promotionTitle = null, deals = null, referrerScreen = SCREEN_NAME, inBrowse = position)
    }

    override fun onDismiss() {
    }

    override fun onSearch() {
        baseAppActions.openSearch(referrerScreen = SCREEN_NAME)
    }

    override fun onRetry() {
    }

    /**
     * A deal's details by its kind: discounts, free goods, interactive combos, else a combo. The
     * details screens load the deal by its id (the navigation carries the browse domain's deal).
     */
    private fun openDeal(deals: Deals, position: Int) {
        val promotionId = deals.generalId
        when {
            deals.isDiscount || deals.isSteppedDiscount -> baseAppActions.openDiscountDetails(
                itemId = deals.firstPromotionItem?.itemId.orEmpty(),
                promotionId = promotionId,
                deals = null,
                referrerScreen = SCREEN_NAME,
                inBrowse = position
            )
            deals.isFreeGoodPromotion() -> baseAppActions.navigateToFreeGoodDetails(
                promotionId = promotionId,
                promotionTitle = deals.title,
                deals = null,
                referrerScreen = SCREEN_NAME,
                inBrowse = position
            )
            deals.type == INTERACTIVE_COMBO -> baseAppActions.openInteractiveComboDetails(
                id = deals.generalId,
                referrerScreen = SCREEN_NAME,
                inBrowse = position
            )
            else -> baseAppActions.openComboDetails(id = deals.generalId, referrerScreen = SCREEN_NAME, inBrowse = position)
        }
    }

    private companion object {
        const val SCREEN_NAME = "Deals"
        const val INTERACTIVE_COMBO = "INTERACTIVE_COMBO"
    }
}
