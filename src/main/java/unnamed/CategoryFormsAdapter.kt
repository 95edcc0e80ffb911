/*
 * Shows request categories in a RecyclerView, one CategoryItemBinding card per category. Each
 * CategoryViewHolder gets the context and the listener when created and its category on bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The categories of a new request, one card each; a tapped card is handed to the listener.
 */
class CategoryFormsAdapter(private val context: Context) : RecyclerView.Adapter<CategoryViewHolder>() {

    private var categories: List<Category> = emptyList()
    /**
     * setListener must be called before the first view holder is created; otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: CategoryListenerProvider

    fun setListener(listener: CategoryListenerProvider) {
        this.listener = listener
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
        // Replacing the list rebinds every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), context, listener)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(categories[position])

    override fun getItemCount(): Int = categories.size
}
