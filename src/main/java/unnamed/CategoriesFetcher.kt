/*
 * Callable source that emits category lists, wrapped in ApiResult with Throwable errors, as a
 * flow.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

interface CategoriesFetcher {

    operator fun invoke(): Flow<ApiResult<List<Category>, Throwable>>
}
