/*
 * Retrofit interface that fetches promotions for an account under a caller-supplied path prefix.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionsResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DealsPromotionsApi {
    /**
     * The path is not re-encoded, so v2/deals yields v2/deals/promotions; list parameters repeat
     * their key, and a null promotionId is left out.
     */
    @GET("{path}/promotions")
    suspend fun fetchPromotions(
        @Path(value = "path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("types") type: List<String>,
        @Query("itemIds") itemsIds: List<String>,
        @Query("promotionId") promotionId: String?,
        @QueryMap query: Map<String, String>,
    ): DealsPromotionsResponseDTO
}
