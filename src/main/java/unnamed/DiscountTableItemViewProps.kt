/*
 * Holds the quantity, discount, price and optional per-unit price for one discount table row, with
 * value equality over all four fields.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.Price

class DiscountTableItemViewProps(
    val quantity: ComponentProps,
    val discount: ComponentProps,
    val price: Price,
    val pricePerUnit: ComponentProps? = null,
): BaseProps() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountTableItemViewProps) return false
        if (quantity != other.quantity) return false
        if (discount != other.discount) return false
        if (price != other.price) return false
        if (pricePerUnit != other.pricePerUnit) return false
        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31; an absent pricePerUnit
     * contributes 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = quantity.hashCode()
        result = 31 * result + (discount.hashCode())
        result = 31 * result + (price.hashCode())
        result = 31 * result + (pricePerUnit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscountTableItemViewProps(quantity=$quantity, discount=$discount, price=$price, pricePerUnit=$pricePerUnit)"
    }
}
