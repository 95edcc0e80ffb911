/*
 * Builds the navigation actions that leave the cancellation reason screen. The global action is
 * delegated to OrderNavigationDirections, and the action to the finish fragment carries the order
 * in its Bundle under the key "order".
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranero.android.orderhistory.OrderNavigationDirections
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.models.orderlist.Order
import java.io.Serializable

/**
 * Directions class.
 */
public class OrderCancellationReasonFragmentDirections private constructor() {
    public data class ActionOrderOpenReasonScreenToOrderCancellationFinishFragment(
        public val order: Order
    ) : NavDirections {
        public override val actionId: Int = R.id.action_orderOpenReasonScreen_to_orderCancellationFinishFragment

        public override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so changes made to a
                // returned Bundle are not kept.
                val result = Bundle()
                // The Order class is checked at runtime. Parcelable is tried first and
                // Serializable second, and a type implementing neither makes reading arguments
                // throw.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                    result.putParcelable("order", order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    result.putSerializable("order", order as Serializable)
                } else {
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Callers use these factory methods instead of constructing the action classes directly.
     */
    public companion object {
        /**
         * Returns the navigation directions ActionGlobalOrderOpenReasonScreen.
         * @param order
         */
        public fun actionGlobalOrderOpenReasonScreen(order: Order): NavDirections = OrderNavigationDirections.actionGlobalOrderOpenReasonScreen(order)

        /**
         * The destination parameter order must implement [Parcelable] or
         * [Serializable].
         */
        public fun actionOrderOpenReasonScreenToOrderCancellationFinishFragment(order: Order): NavDirections = ActionOrderOpenReasonScreenToOrderCancellationFinishFragment(order)
    }
}
