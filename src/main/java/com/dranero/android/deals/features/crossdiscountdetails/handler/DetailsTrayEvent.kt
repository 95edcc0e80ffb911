/*
 * Defines every event a cross-discount details tray handler accepts: quantity edits and add-button
 * taps from a product cell, closing the tray, and starting it with its arguments.
 */
package com.dranero.android.deals.features.crossdiscountdetails.handler

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import unnamed.CrossDiscountDetailsTrayArgs

sealed class DetailsTrayEvent {

    data class OnAddButtonClicked(
        val quantity: Int,
        val props: ProductCellProps<Deals>
    ) : DetailsTrayEvent()

    object OnBack : DetailsTrayEvent()

    /**
     * Sent for plus, minus and typed edits, with method recording which of those three the cell
     * reported, unlike OnQuantityChanged, whose method is fixed.
     */
    data class OnEditQuantity(
        val quantity: Int,
        val props: ProductCellProps<Deals>,
        val method: AddQuantifierMethod
    ) : DetailsTrayEvent()

    data class OnQuantityChanged(
        val quantity: Int,
        val props: ProductCellProps<Deals>
    ) : DetailsTrayEvent() {
        // Fixed method, kept out of equals/hashCode/toString
        val method: AddQuantifierMethod = AddQuantifierMethod.CHANGED
    }

    data class OnStart(
        val args: CrossDiscountDetailsTrayArgs
    ) : DetailsTrayEvent()
}
