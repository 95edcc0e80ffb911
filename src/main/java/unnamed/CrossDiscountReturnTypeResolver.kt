package unnamed

import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
import com.dranero.android.browsedomain.deals.model.DealsType

/**
 * Cross discounts are asked for only on the discounts list, and only while they are switched on.
 */
object CrossDiscountReturnTypeResolver {
    fun resolve(crossDiscountEnabled: Boolean, type: DealsType): CrossDiscountReturnType =
        if (crossDiscountEnabled && type == DealsType.DISCOUNT) CrossDiscountReturnType.CROSS_DISCOUNT
        else CrossDiscountReturnType.DEFAULT
}
