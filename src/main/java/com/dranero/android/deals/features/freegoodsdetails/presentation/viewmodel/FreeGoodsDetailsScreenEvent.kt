/*
 * Defines the events a free-goods details screen can raise. Some are lifecycle signals: idle,
 * preload with its arguments, and dismissal. The rest are quantity actions on a product cell,
 * which carry the new quantity and the cell props. Each of the four quantifier events overrides
 * quantifierMethod to say how the quantity changed. Events without data keep the base defaults:
 * quantity 0, null props and NONE.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import unnamed.CrossDiscountItem
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsArgs

/**
 * Subclasses that carry data override quantity and props and also pass them to this constructor,
 * so code reading the base type sees the same values.
 */
sealed class FreeGoodsDetailsScreenEvent(
    open val quantity: Int = 0,
    open val props: ProductCellProps<CrossDiscountItem>? = null,
) {

    /**
     * Only OnValueUp, OnValueDown, OnValueChanged and OnValueTyped override this, so
     * OnButtonClicked reports NONE even though it carries a quantity and props.
     */
    open val quantifierMethod: AddQuantifierMethod = AddQuantifierMethod.NONE

    object Idle : FreeGoodsDetailsScreenEvent()
    data class OnPreLoad(val args: FreeGoodsDetailsArgs) : FreeGoodsDetailsScreenEvent()
    object Dismissed : FreeGoodsDetailsScreenEvent()

    data class OnButtonClicked(
        override val quantity: Int,
        override val props: ProductCellProps<CrossDiscountItem>,
    ) : FreeGoodsDetailsScreenEvent(quantity, props)

    data class OnValueUp(override val quantity: Int, override val props: ProductCellProps<CrossDiscountItem>) : FreeGoodsDetailsScreenEvent(quantity, props) {
        override val quantifierMethod: AddQuantifierMethod = AddQuantifierMethod.PLUS
    }

    data class OnValueDown(override val quantity: Int, override val props: ProductCellProps<CrossDiscountItem>) : FreeGoodsDetailsScreenEvent(quantity, props) {
        override val quantifierMethod: AddQuantifierMethod = AddQuantifierMethod.MINUS
    }

    data class OnValueChanged(override val quantity: Int, override val props: ProductCellProps<CrossDiscountItem>) : FreeGoodsDetailsScreenEvent(quantity, props) {
        override val quantifierMethod: AddQuantifierMethod = AddQuantifierMethod.CHANGED
    }

    data class OnValueTyped(override val quantity: Int, override val props: ProductCellProps<CrossDiscountItem>) : FreeGoodsDetailsScreenEvent(quantity, props) {
        override val quantifierMethod: AddQuantifierMethod = AddQuantifierMethod.TYPED
    }
}
