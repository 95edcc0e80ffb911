/*
 * Fills one recycler row with a combo's name, quantity, per-unit price and total price.
 * newInstance inflates the row's binding without attaching it to the parent, and the recycler then
 * calls bind to fill every text view from one Combo.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.databinding.OrderHistoryComboCellLayoutBinding
import com.dranero.android.orderhistory.models.api.Combo

class ComboViewHolder(
    private val binding: OrderHistoryComboCellLayoutBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup) = ComboViewHolder(
            OrderHistoryComboCellLayoutBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * bind a combo
     * @param combo combo
     */

    fun bind(combo: Combo) {
        // The name uses the title, then the id if the title is null or empty, and is blank when
        // both are.
        binding.orderHistoryComboCellLayoutName.text = when {
            !combo.title.isNullOrEmpty() -> combo.title
            !combo.id.isNullOrEmpty() -> combo.id
            else -> ""
        }

        // If total is null, price is used instead, so 12.0 over quantity 3 shows 4.0; a zero
        // quantity gives Infinity or NaN rather than throwing.
        val unitPrice = (combo.total ?: combo.price) / combo.quantity.toDouble()
        val totalPrice = combo.total ?: combo.price

        binding.orderHistoryComboCellLayoutItemFirstQuantity.text = String.format(
            "%s%s",
            binding.root.context.getString(R.string.order_history_multiplier),
            combo.quantity
        )

        binding.orderHistoryComboCellLayoutUnitPrice.text = String.format(
            "%s",
            Configuration.formatPrice(unitPrice)
        )

        // The unit label is the slash string followed by the unit string.
        binding.orderHistoryComboCellLayoutUnitLabel.text = String.format(
            "%s%s",
            binding.root.context.getString(R.string.order_history_slash),
            binding.root.context.getString(R.string.order_history_details_cell_item_unit)
        )
        binding.orderHistoryComboCellLayoutItemFirstTotal.text = Configuration.formatPrice(totalPrice)
    }
}
