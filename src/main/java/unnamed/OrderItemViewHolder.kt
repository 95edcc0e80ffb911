/*
 * RecyclerView holder that shows one checkout product through an order item view.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.cartcheckout.commons.customviews.orderitem.OrderItemState
import com.dranero.android.cartcheckout.commons.customviews.orderitem.dsm.OrderItemView

internal class OrderItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindProduct(productCommons: ProductCommons) {
        // The view is looked up on every bind, so the cell must contain an OrderItemView with this
        // id; otherwise the call throws.
        view.findViewById<OrderItemView>(IconLabelIds.orderItemView).setViewData(
            OrderItemState.CheckoutState(
                productCommons
            )
        )
    }
}
