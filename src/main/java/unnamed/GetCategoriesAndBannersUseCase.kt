package unnamed

import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * The home's banners (first) and category tiles (second) of the current account, as one pair per
 * emission.
 */
interface GetCategoriesAndBannersUseCase {
    operator fun invoke(): Flow<Pair<ApiResult<CarouselBannersInfo, Throwable>, ApiResult<List<CatalogItem>, Throwable>>>
}

/** The same use case under the name its implementation declares. */
typealias ListResultSource = GetCategoriesAndBannersUseCase
