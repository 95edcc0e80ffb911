/*
 * Builds the NavDirections for the global action to the order open-reason screen, carrying the
 * given Order in the arguments Bundle under the key "order". The private constructor leaves the
 * companion factory as the entry point.
 */
package com.dranero.android.orderhistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranero.android.orderhistory.models.orderlist.Order
import java.io.Serializable

class OrderNavigationDirections private constructor() {
  public data class ActionGlobalOrderOpenReasonScreen(
    public val order: Order
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_orderOpenReasonScreen

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on the declared Order class each time arguments is read, and a fresh
        // Bundle is built each time. Parcelable is tried first, so it wins if Order implements
        // both.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          // This is reached only when Order is neither Parcelable nor Serializable, and it fails
          // when the arguments are read rather than when the directions are created.
          throw UnsupportedOperationException(Order::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalOrderOpenReasonScreen(order: Order): NavDirections =
        ActionGlobalOrderOpenReasonScreen(order)
  }
}
