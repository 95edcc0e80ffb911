/*
 * Retrofit service that fetches a ServicesResponse from a URL given on each call.
 */
package unnamed

import com.dranero.customer_services.model.api.ServicesResponse

import retrofit2.http.GET
import retrofit2.http.Url

public interface ServicesApi {
    @GET
    public suspend fun getServices(@Url url: String): ServicesResponse
}
