/*
 * Shows free-good items in a RecyclerView, inflating each row from free_good_item and binding it
 * by position. submitFreeGoods replaces the held list with the items of the given FreeGood entries
 * that have a quantity above zero, then refreshes the whole list.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem

open class FreeGoodsAdapter : RecyclerView.Adapter<FreeGoodViewHolder>() {
    private val items = mutableListOf<FreeGoodItem>()

    override fun onBindViewHolder(holder: FreeGoodViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FreeGoodViewHolder(
            ViewInflater.inflate(parent, R.layout.free_good_item)
        )

    override fun getItemCount() = items.size

    /**
     * Returns this adapter so calls can chain; items with a quantity of 0 or less are dropped.
     */
    fun submitFreeGoods(freeGoodList: Iterable<FreeGood>): FreeGoodsAdapter {
        items.clear()
        freeGoodList.forEach { freeGood ->
            freeGood.freeGoodItems.forEach { item ->
                if (item.quantity > 0) {
                    items.add(item)
                }
            }
        }
        notifyDataSetChanged()
        return this
    }
}
