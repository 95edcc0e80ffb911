package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.dynamicforms.Orders

/** The order picker's rows hand the tapped order to the screen. */
interface OrderSelectionListener {
    fun onClick(order: Orders)
}

/**
 * The account's orders to pick from (DynamicFormsOrderListActivity), one order card a row; a tap on
 * a row picks its order.
 */
class DynamicFormsOrdersAdapter(
    private val context: Context,
    private val listener: OrderSelectionListener
) : RecyclerView.Adapter<DynamicFormsOrdersAdapter.OrderViewHolder>() {

    private val orders = mutableListOf<Orders>()

    class OrderViewHolder(val card: OrderPreviewCard) : RecyclerView.ViewHolder(card)

    fun setOrders(list: List<Orders>) {
        orders.clear()
        orders.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(
        OrderPreviewCard(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.card.bind(order.toOrderPreview())
        holder.card.setOnClickListener { listener.onClick(order) }
    }

    override fun getItemCount() = orders.size
}
