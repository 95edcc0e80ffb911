/*
 * Declares the Retrofit call that fetches an account's chat token.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The support chat's sign-in service.
 */
interface ZendeskApi {
    /**
     * A response that is not 2xx throws instead of returning.
     */
    @GET("api/v1/ticket-form/v1/zendesk/token")
    suspend fun getAuthToken(@Query("accountId") accountId: String): AuthTokenResponse
}
