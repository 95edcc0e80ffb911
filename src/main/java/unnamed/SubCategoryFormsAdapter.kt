/*
 * Shows a list of sub-categories with the category card layout, hiding its icon, and reports a
 * tapped card's sub-category to the listener; setSubCategories replaces the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The sub-categories of the chosen category, one card each (the category's card); a tapped card is
 * handed to the listener.
 */
class SubCategoryFormsAdapter(
    private val listener: SubCategorySelectionListener
) : RecyclerView.Adapter<SubCategoryFormsAdapter.SubCategoryViewHolder>() {

    private var subCategories: List<SubCategory> = emptyList()

    fun setSubCategories(subCategories: List<SubCategory>) {
        this.subCategories = subCategories
        // Every visible row is rebound because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubCategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val subCategory = subCategories[position]
        with(holder.binding) {
            categoryName.text = subCategory.label
            // The shared card layout has an icon slot that sub-categories do not fill.
            categoryIcon.visibility = android.view.View.GONE
            // The click reports the sub-category captured at bind time.
            categoryContainer.setOnClickListener { listener.subCategoryListener(subCategory) }
        }
    }

    override fun getItemCount(): Int = subCategories.size

    class SubCategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
