/*
 * RecyclerView adapter for a list of exchange items. setItems replaces the whole list and
 * refreshes every row, and each new view holder gets a freshly inflated row binding plus the
 * shared selection listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ProductListAdapter(
  var context: Context,
  private val onProductSelected: OnItemClickListener,
) :
  RecyclerView.Adapter<ProductViewHolder>() {
  /**
   * Starts empty, so getItemCount is 0 until setItems is called.
   */
  private var items: List<ExchangeItemData> = arrayListOf()

  fun setItems(viewList: List<ExchangeItemData>) {
    this.items = viewList
    // Full refresh: every visible row is rebound, since no finer change events are sent.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val binding = ProductItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ProductViewHolder(binding, onProductSelected)
  }

  override fun getItemCount(): Int = items.size
}
