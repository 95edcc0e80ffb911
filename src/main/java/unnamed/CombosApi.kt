/*
 * Retrofit service that loads combo deals for one account and store as a DealsCombosResponseV3DTO,
 * suspending until the response arrives.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CombosApi {

    /**
     * With encoded set, the path value is inserted without further encoding, and each list query
     * repeats its parameter once per element.
     */
    @GET("{path}/combos")
    suspend fun getCombos(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String,
        @Query("comboPlatformId") comboPlatformId: String,
        @Query("types") type: List<String>,
        @Query("itemPlatformIds") itemPlatformIds: List<String>,
        @QueryMap query: Map<String, String>
    ): DealsCombosResponseV3DTO
}
