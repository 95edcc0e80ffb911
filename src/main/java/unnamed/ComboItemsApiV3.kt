package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The mix & match items of a combo (promotions V3): one page of the combo's items with their
 * prices, availability and the facets to filter them by.
 */
interface ComboItemsApiV3 {

    /**
     * searchType is the service path from the endpoints (encoded, so it may hold slashes).
     */
    @GET("{path}/combos/{comboId}/items")
    suspend fun fetchMixMatch(
        @Path("path", encoded = true) searchType: String,
        @Path("comboId", encoded = true) comboId: String,
        @Query("beesAccountId") beesAccountId: String?,
        @Query("storeId") storeId: String?,
        @QueryMap queryParams: Map<String, String>
    ): MixMatchResponseV3DTO
}
