/*
 * Shows a fixed list of order-limit messages in a RecyclerView, inflating one OrderLimitBinding
 * per holder and binding each message by its position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.entity.OrderLimitMessage

class OrderLimitMessageAdapter(
    val context: Context,
    val orderLimitMessages: List<OrderLimitMessage>
) : RecyclerView.Adapter<OrderLimitMessageViewHolder>() {
    override fun onBindViewHolder(
        holder: OrderLimitMessageViewHolder,
        position: Int
    ) {
        holder.bind(orderLimitMessages[position])
    }

    /**
     * Inflation uses the parent's context, but the holder gets the adapter's own context.
     * attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderLimitMessageViewHolder = OrderLimitBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).let { binding ->
        OrderLimitMessageViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return orderLimitMessages.size
    }
}
