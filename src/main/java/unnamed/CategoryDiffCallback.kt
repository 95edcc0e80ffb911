/*
 * Lets DiffUtil match categories by categoryNameInfo, and treat a matched pair as unchanged only
 * when CategoryItem's equals holds.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
    override fun areItemsTheSame(old: CategoryItem, new: CategoryItem): Boolean {
        return old.categoryNameInfo == new.categoryNameInfo
    }

    override fun areContentsTheSame(oldCategory: CategoryItem, newCategory: CategoryItem): Boolean {
        return oldCategory == newCategory
    }
}
