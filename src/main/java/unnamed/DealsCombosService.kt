/*
 * Retrofit service that fetches deal combos for one account.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsCombosResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DealsCombosService {
    /**
     * The path is inserted unescaped, so it may contain slashes. Retrofit drops the comboId
     * parameter when it is null and repeats the types parameter once per list entry.
     */
    @GET("{path}/combos")
    suspend fun getCombos(
        @Path(value = "path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("comboId") comboId: String?,
        @Query("types") type: List<String>,
        @QueryMap query: Map<String, String>
    ): DealsCombosResponseDTO
}
