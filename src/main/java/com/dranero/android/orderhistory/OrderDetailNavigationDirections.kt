/*
 * Gives the order-detail graph a NavDirections for the global order-list action, which has an
 * action id and no arguments.
 */
package com.dranero.android.orderhistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OrderDetailNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalToOrderList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_order_list)
  }
}
