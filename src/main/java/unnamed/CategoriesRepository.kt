/*
 * Contract for streaming a category by id and query, each emission pairing a nullable category
 * with nullable item metadata.
 */
package unnamed

import com.dranero.android.browsedomain.categories.CategoryQuery
import com.dranero.android.browsedomain.categories.models.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesRepository {
    fun getCategories(
        categoryId: String,
        query: CategoryQuery
    ): Flow<Pair<Category?, ItemMeta?>>
}
