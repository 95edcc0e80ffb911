/*
 * Keeps an order's products and combos in one mixed list and picks a view holder by the runtime
 * type of each row. Calling submit replaces the whole list and redraws every row, with the
 * products first and the combos after them.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.orderhistory.ui.orderdetails.legacy.viewholders.ComboViewHolder
import com.dranero.android.orderhistory.ui.orderdetails.legacy.viewholders.ItemViewHolder

/** The legacy details' lines: the order's products, then its combos. */
internal class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows hold only OrderDetailsItem and Combo values, both placed by submit. For example, 3
     * items and 2 combos fill positions 0 to 2 with items and 3 to 4 with combos.
     */
    private var rows: List<Any> = emptyList()

    fun submit(items: List<OrderDetailsItem>, combos: List<Combo>) {
        rows = items + combos
        notifyDataSetChanged()
    }

    /**
     * Any row that is not a Combo is treated as an item, which matches the cast onBindViewHolder
     * makes.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is Combo) COMBO else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == COMBO) ComboViewHolder.newInstance(LayoutInflater.from(parent.context), parent)
        else ItemViewHolder.newInstance(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Combo -> (holder as ComboViewHolder).bind(row)
            is OrderDetailsItem -> (holder as ItemViewHolder).bind(row)
        }
    }

    override fun getItemCount(): Int = rows.size

    private companion object {
        const val ITEM = 0
        const val COMBO = 1
    }
}
