package unnamed

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.checkout.entity.FreeGoodItem

class FreeGoodViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(good: FreeGoodItem) {
        view.run {
            findViewById<TextView>(IconLabelIds.itemName).text = good.name
            findViewById<TextView>(IconLabelIds.itemDescription).text = good.containerDescription
            // Cost line and discount are hidden on every bind, because a recycled view may still
            // show them from another item.
            findViewById<View>(IconLabelIds.itemCostLine2).visibility = View.GONE
            findViewById<View>(IconLabelIds.itemDiscount).visibility = View.GONE
            val quantity = findViewById<TextView>(IconLabelIds.itemQuantity)
            val context = context
            quantity.text = quantityString(context, good.quantity)
            // The label text is reset on every bind, replacing any text the recycled view held.
            findViewById<TextView>(IconLabelIds.itemLabel).setText(StringResources2.freeGoodLabel)
            val label = findViewById<TextView>(IconLabelIds.itemLabel)
            val context2 = context
            label.setTextColor(jz1.d(context2, ColorResources.freeGoodLabelColor))
        }
    }
}
