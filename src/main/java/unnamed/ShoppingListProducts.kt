package unnamed

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.shoppinglist.data.enum_.ProductType
import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * The most of [item] that can be ordered: the lowest of its enforcement limit, its combo limit and
 * its tracked stock, or [default] where none is set.
 */
fun resolveMaxQuantity(item: Product, default: Int): Int =
    listOfNotNull(
        item.enforcement?.maxQuantity,
        item.comboLimit?.maxQuantity,
        item.availability?.takeIf { it.inventoryTracked }?.count
    ).minOrNull() ?: default

/**
 * Marks the products added all at once as in the cart, each with its current quantity.
 */
fun checkProducts(products: List<Product>) {
    products.forEach {
        it.addedToCart = (it.currentQuantity ?: 0) > 0
        it.cartQuantity = it.currentQuantity
    }
}

/**
 * The cart's algo-selling line of a list product: its platform id and current quantity, as a combo
 * line for a combo and a regular one otherwise.
 */
fun Product.getForBackend(): AlgoSellingProduct =
    AlgoSellingProduct(
        platformId ?: "",
        currentQuantity ?: 0,
        if (type == ProductType.COMBO) CartAlgoSellingService.AlgoSellingType.COMBO_DISCOUNT
        else CartAlgoSellingService.AlgoSellingType.REGULAR,
        null
    )
