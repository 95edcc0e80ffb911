/*
 * Retrofit GET of {path}/sections; path is inserted without re-encoding so slashes stay, and every
 * map entry becomes a query parameter.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface SectionsApi {
    @GET("{path}/sections")
    suspend fun getSections(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, String>,
    ): Response<SectionsDTO>
}
