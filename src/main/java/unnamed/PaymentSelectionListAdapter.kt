/*
 * Shows payment methods as single-choice rows in a RecyclerView and tracks the selected one by its
 * paymentMethod string. submit replaces the list and the selection and redraws every row. A tap
 * moves the selection, redraws, and then calls onPaymentMethodClick with the tapped method.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The legacy payment list: one row a method (its description), the chosen one checked; a tap
 * checks the row and hands its method to [onPaymentMethodClick].
 */
class PaymentSelectionListAdapter(val isHexaDsm: Boolean) : RecyclerView.Adapter<PaymentSelectionListAdapter.ViewHolder>() {

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    var onPaymentMethodClick: (PayWithPointsPaymentMethod) -> Unit = {}

    private var items: List<PayWithPointsPaymentMethod> = emptyList()

    /**
     * Compared against each item's paymentMethod, so null leaves every row unchecked; only submit
     * or a tap changes it.
     */
    var selected: String? = null
        private set

    fun submit(paymentMethods: List<PayWithPointsPaymentMethod>, selectedPaymentMethod: String?) {
        items = paymentMethods
        selected = selectedPaymentMethod
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.text = item.description
        // Two items sharing one paymentMethod value would both show checked.
        holder.view.isChecked = item.paymentMethod == selected
        holder.view.setOnClickListener {
            // The selection is set before the callback runs, so the callback already reads the new
            // value from selected.
            selected = item.paymentMethod
            notifyDataSetChanged()
            onPaymentMethodClick(item)
        }
    }
}

fun createListAdapter(isHexaDsm: Boolean) = PaymentSelectionListAdapter(isHexaDsm)
