/*
 * Fun interface: calling an instance returns a Flow of category lists.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category
import kotlinx.coroutines.flow.Flow

fun interface CategoryListProvider {
    operator fun invoke(): Flow<List<Category>>
}
