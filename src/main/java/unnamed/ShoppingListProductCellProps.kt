package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * A shopping list product cell: the product, and whether its quantifier shows (the product reports
 * its availability).
 */
data class ShoppingListProductCellProps(
    val isSelected: Boolean,
    val product: Product,
)
