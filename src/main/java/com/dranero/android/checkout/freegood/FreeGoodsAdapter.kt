package com.dranero.android.checkout.freegood

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.viewmodel.FreeGoodsListViewModel
import unnamed.CheckoutAnalytics
import unnamed.FreeGoodItem
import unnamed.FreeGoodSummary
import unnamed.ListItemModel

/**
 * The free-goods step's list: a head row an offer, then a row an item with its quantity. The
 * quantities change by [FreeGoodsListViewModel]'s rules (never more than an offer's units); the
 * confirm button is enabled while no required offer has units left to take ([onSelectionChanged]),
 * and the bottom bar gives way while a quantity is typed ([onExpanded]). [applySelection] writes
 * the quantities taken onto [freeGoods].
 */
class FreeGoodsAdapter(
    private val freeGoods: List<FreeGood>,
    private val onSelectionChanged: (Boolean) -> Unit,
    private val onExpanded: (Boolean) -> Unit,
    checkoutAnalytics: CheckoutAnalytics
) : RecyclerView.Adapter<FreeGoodViewHolderBase<*>>() {

    // The head rows format the expiry and the required label themselves.
    private val selection = FreeGoodsListViewModel(freeGoods, "", "", checkoutAnalytics)
    private var rows: List<ListItemModel> = emptyList()

    init {
        refresh()
    }

    fun applySelection() = selection.intent(FreeGoodsListViewModel.Intent2.FinishScreen)

    private fun refresh() {
        val state = selection.currentState
        rows = state.freeGoodParents.flatMapIndexed { index, parent ->
            listOf(FreeGoodSummary(freeGoods[index], parent.remainder)) + parent.items.map { item ->
                FreeGoodItem(item, parent.remainder > 0, parent.remainder) { type, input ->
                    selection.intent(FreeGoodsListViewModel.Intent2.UpdateQuantity(input, type, item))
                    true
                }
            }
        }
        onSelectionChanged(state.buttonState == State.DEFAULT)
        onExpanded(false)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (rows[position] is FreeGoodSummary) SUMMARY else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeGoodViewHolderBase<*> =
        if (viewType == SUMMARY) {
            FreeGoodViewHolderBase.FreeGoodSummaryViewHolder(parent)
        } else {
            object : FreeGoodViewHolderBase.FreeGoodItemViewHolder(parent) {
                override fun onValueRejected() = refresh()

                override fun onFocusGained() = onExpanded(true)
            }
        }

    override fun onBindViewHolder(holder: FreeGoodViewHolderBase<*>, position: Int) = holder.bind(rows[position])

    override fun getItemCount(): Int = rows.size

    private companion object {
        const val SUMMARY = 0
        const val ITEM = 1
    }
}
