/*
 * Provides the edit-success screen's global action to the order list by delegating to
 * OrderDetailNavigationDirections; the class has no public constructor.
 */
package com.dranero.android.orderhistory.ui.edit.success

import androidx.navigation.NavDirections
import com.dranero.android.orderhistory.OrderDetailNavigationDirections

class EditSuccessFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToOrderList(): NavDirections {
            return OrderDetailNavigationDirections.actionGlobalToOrderList()
        }
    }
}
