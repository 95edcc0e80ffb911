/*
 * Retrofit endpoint that fetches a combo's items as a MixMatchDTO. Because encoded = true, path
 * and comboId are inserted without escaping. The query map adds extra query parameters beside
 * accountId.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.MixMatchDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ComboItemsApi {

    @GET("{path}/combos/{comboId}/items")
    suspend fun getComboItems(
        @Path("path", encoded = true) path: String,
        @Path("comboId", encoded = true) comboId: String,
        @Query("accountId") accountId: String,
        @QueryMap query: Map<String, String>
    ): MixMatchDTO

}
