/*
 * Decides whether the category screen should show its empty state.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category

class CategoryFilter(private val browseFlags: BrowseFlags) {
    /**
     * True only when pricePerUomEnabled is on and the list has no categories; with the flag off,
     * an empty list still returns false.
     */
    fun isEmptyStateVisible(categories: List<Category>): Boolean = browseFlags.pricePerUomEnabled && categories.isEmpty()
}
