package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.shoppinglist.data.models.product.Product

/** The product is sold below its original price. */
fun Product.isDiscountedPrice(): Boolean {
    val paid = price?.price ?: return false
    val original = price.originalPrice ?: return false
    return paid < original
}

/** The product's promotion has quantity ranges. */
fun Product.isRangePrice(): Boolean = !promotion?.ranges.isNullOrEmpty()

/** The product's stock is tracked. */
fun Product.isInventoryTracked(): Boolean = availability?.inventoryTracked == true

/** The out-of-stock label of a product whose tracked stock is empty; none otherwise. */
fun createOutOfStockProps(product: Product): OutOfStockProps? =
    if (product.isInventoryTracked() && product.availability?.count == 0) OutOfStockProps(isMessaging = false) else null
