/*
 * Builds the navigation actions for the products edit screen. The order-list action reuses the
 * global action from the shared order-detail graph, while the success action carries the edited
 * order number as its one argument.
 */
package com.dranero.android.orderhistory.ui.edit.products

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranero.android.orderhistory.OrderDetailNavigationDirections
import com.dranero.android.orderhistory.R

class ProductsEditHexaFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToOrderList(): NavDirections =
        OrderDetailNavigationDirections.actionGlobalToOrderList()

    fun actionToOrderEditSuccess(orderNumber: String): NavDirections =
        ActionToOrderEditSuccess(orderNumber = orderNumber)
  }

  data class ActionToOrderEditSuccess(
    val orderNumber: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_order_edit_success

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the success destination reads, or that screen will
        // not find the order number.
        result.putString("orderNumber", this.orderNumber)
        return result
      }
  }
}
