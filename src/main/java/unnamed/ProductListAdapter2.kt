/*
 * Shows product entries in a RecyclerView from a list the adapter owns, binding each one to a
 * holder inflated from the product list item layout.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class ProductCommonsListAdapter : RecyclerView.Adapter<ProductViewHolder>() {

    private val items = ArrayList<ProductCommons>()

    /**
     * Copies the given products into the owned list, replacing all earlier ones, then redraws
     * every row. Returns the adapter so calls can be chained.
     */
    fun replaceProducts(productList: Iterable<ProductCommons>) = apply {
        with(items) {
            clear()
            addAll(productList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ViewInflater.inflate(
            parent,
            LayoutRes.product_list_item
        ).let(::ProductViewHolder)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
