package unnamed

import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

/** The legacy home's banner carousel: the CMS banners of a store for the given vendor or account ids. */
interface BannersUseCase {
    fun getBanners(storeId: String = "", ids: List<String>): Flow<ApiResult<CarouselBannersInfo, Throwable>>
}
