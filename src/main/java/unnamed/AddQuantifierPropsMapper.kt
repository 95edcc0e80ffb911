/*
 * Builds add-quantifier props for a shopping list product through the quantity use case, always
 * with a minimum of 0 and with 9999 passed to resolveMaxQuantity for the maximum. Missing current
 * or cart quantities count as 0. Decrement, set and increment mutate the passed product before
 * building props: they copy its current quantity into originalQuantity, then store the new value
 * as currentQuantity.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.shoppinglist.data.models.product.Product

class AddQuantifierPropsMapper(private val quantityUseCase: QuantityUseCase) {

    fun toCellProps(item: Product): QuantityProps.AddQuantifier = QuantityProps.AddQuantifier(buildQuantifierProps(item))

    fun buildQuantifierProps(item: Product) =
        quantityUseCase.create(
            item.currentQuantity ?: 0,
            item.cartQuantity ?: 0,
            0,
            resolveMaxQuantity(item, 9999)
        )

    fun decrement(currentValue: Int, item: Product): AddQuantifierProps {
        // This must run before the current quantity is overwritten, or the original would equal
        // the new value.
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = currentValue - 1
        return quantityUseCase.create(
            currentValue - 1,
            item.cartQuantity ?: 0,
            0,
            resolveMaxQuantity(item, 9999)
        )
    }

    fun setQuantity(newValue: Int, item: Product): AddQuantifierProps {
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = newValue
        return quantityUseCase.create(
            newValue,
            item.cartQuantity ?: 0,
            0,
            resolveMaxQuantity(item, 9999)
        )
    }

    fun increment(currentValue: Int, item: Product): AddQuantifierProps {
        item.originalQuantity = item.currentQuantity
        // Example: currentValue 3 stores 4 on the product and builds props showing 4.
        item.currentQuantity = currentValue + 1
        return quantityUseCase.create(
            currentValue + 1,
            item.cartQuantity ?: 0,
            0,
            resolveMaxQuantity(item, 9999)
        )
    }

    /**
     * Returns null when the controls are hidden, so no quantifier props are built.
     */
    fun toCellPropsIfVisible(product: Product, showAddQuantifierControls: Boolean) =
        if (showAddQuantifierControls) {
            toCellProps(product)
        } else {
            null
        }
}
