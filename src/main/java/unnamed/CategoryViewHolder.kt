/*
 * Fills one category row with the category's name, description and icon, and reports taps on the
 * row to the supplied listener.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.crs.common.util.getIconResource

class CategoryViewHolder(
    private val binding: CategoryItemBinding,
    var context: Context,
    private val listener: CategoryListenerProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: Category) {
        with(binding) {
            categoryName.text = category.name
            categoryDescription.text = category.description
            // The icon is looked up from the category's icon name by getIconResource and loaded as
            // a drawable through the held context.
            categoryIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getIconResource(category.iconName)
                )
            )
            // The listener is set again on every bind, so a recycled holder reports the category
            // it currently shows.
            categoryContainer.setOnClickListener {
                listener.categoryListener(category)
            }
        }
    }
}
