package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionsResponseV3DTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The promotions service (V3): the promotions of an account's store, of the given types, items or id.
 */
interface DealsPromotionsApiV3 {

    @GET("{path}/promotions")
    suspend fun fetchPromotions(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String?,
        @Query("types") types: List<String>,
        @Query("itemIds") itemIds: List<String>,
        @Query("promotionId") promotionId: String?,
        @QueryMap query: Map<String, String>
    ): DealsPromotionsResponseV3DTO
}
