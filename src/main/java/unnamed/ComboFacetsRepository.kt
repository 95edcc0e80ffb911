package unnamed

import com.dranero.android.browsedomain.shopex.ShopexFacets
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface ComboFacetsRepository {
    /**
     * Each emission carries items, their metadata and optional facets inside a Result.
     */
    suspend fun fetchComboWithFacets(
        comboId: String, endpoint: String, query: Map<String, String>,
    ): Flow<Result<Triple<List<CartItem2>, ItemMeta?, ShopexFacets?>>>
}
