/*
 * Fills one recycled row with a free-good item. The name and container description go into text
 * views, the second cost line and the discount views are hidden, the quantity text comes from a
 * plurals resource, and the label gets a fixed string and colour.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.checkout.entity.FreeGoodItem

class FreeGoodViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(good: FreeGoodItem) {
        view.run {
            findViewById<TextView>(R.id.itemName).text = good.name
            findViewById<TextView>(R.id.itemDescription).text = good.containerDescription
            findViewById<View>(R.id.itemCostLine2).visibility = View.GONE
            findViewById<View>(R.id.itemDiscount).visibility = View.GONE
            val quantity = findViewById<TextView>(R.id.itemQuantity)
            val context = context
            // good.quantity appears twice: once to choose the plural form and once as the format
            // argument.
            quantity.text = context.resources.getQuantityString(R.plurals.freeGoodQuantity, good.quantity, good.quantity)
            findViewById<TextView>(R.id.itemLabel).setText(R.string.freeGoodLabel)
            val label = findViewById<TextView>(R.id.itemLabel)
            val context2 = context
            label.setTextColor(ContextCompat.getColor(context2, R.color.freeGoodLabelColor))
        }
    }
}
