package unnamed

import android.app.DatePickerDialog
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The purchase-order date field of the PO form: the date [value] (epoch milliseconds, -1 for none)
 * shown in [format], a tap picks another one, and its error shown while [updateStatus] says the
 * date is missing.
 */
class PoDateItem(private val format: String, private var value: Long) : RecyclerListItem(R.layout.checkout_po_date_item) {

    private var isEmpty = false

    fun currentValue(): Long = value

    fun updateStatus(isEmpty: Boolean) {
        this.isEmpty = isEmpty
    }

    fun updateValue(value: Long) {
        this.value = value
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        val dateView = view.findViewById<TextView>(R.id.poDateValue)
        val error = view.findViewById<TextView>(R.id.poDateError)
        fun show() {
            dateView.text = if (value == -1L) "" else SimpleDateFormat(format).format(Date(value))
            error.isVisible = isEmpty && value == -1L
        }
        show()
        dateView.setOnClickListener {
            val calendar = Calendar.getInstance().apply { if (value != -1L) timeInMillis = value }
            DatePickerDialog(view.context, { _, year, month, day ->
                value = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
                show()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}
