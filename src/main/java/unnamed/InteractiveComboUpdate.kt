package unnamed

import com.dranero.android.browsedomain.deals.model.Deals

/**
 * An interactive combo as the cart takes it: the combo and each item picked, at its price step and
 * quantity.
 */
data class InteractiveComboUpdate(
    val deals: Deals,
    val items: List<InteractiveComboItem>
)

/** An item of an interactive combo, the price step that applies to it and the quantity picked. */
data class InteractiveComboItem(
    val product: CrossDiscountItem,
    val price: ItemPrice?,
    val quantity: Int
)
