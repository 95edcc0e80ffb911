package unnamed

import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * The home banners of a store's vendors (CMS V2 carousel).
 */
interface GetBannersUseCase {

    fun getBanners(storeId: String, vendorsIds: List<String>): Flow<ApiResult<CarouselBannersInfo, Throwable>>

    /** No store id or no vendors: the carousel the CMS gives without them. */
    operator fun invoke(storeId: String? = null, vendorIds: List<String>? = null): Flow<ApiResult<CarouselBannersInfo, Throwable>> =
        getBanners(storeId.orEmpty(), vendorIds.orEmpty())
}
