/*
 * Builds the navigation action from the delivery-date edit to its confirmation, carrying the order
 * number in the action's argument bundle.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranero.android.orderhistory.R

class DeliveryDateEditHexaFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only way to build the action, since the private constructor allows no
         * instances of the outer class.
         */
        fun actionToOrderDeliveryEditSuccess(orderNumber: String): NavDirections =
            ActionToOrderDeliveryEditSuccess(orderNumber = orderNumber)
    }

    /** The edit's confirmation, with the key its arguments read ("orderNumber"). */
    data class ActionToOrderDeliveryEditSuccess(val orderNumber: String) : NavDirections {
        override val actionId: Int = R.id.action_to_order_delivery_edit_success

        /**
         * A fresh Bundle is built on each read, holding the number under the key the destination
         * reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("orderNumber", orderNumber) }
    }
}
