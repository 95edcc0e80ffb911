/*
 * Retrofit endpoints that read and update par lists under a caller-supplied base path. There are
 * two families, the original routes and the v2 routes. Every path value is inserted unescaped.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ParlistApi {

    /**
     * Original read: the account is sent as a query parameter, and the response is parsed into
     * ParListResponse.
     */
    @GET("{path}/parlist")
    suspend fun getParlist(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String
    ): ParListResponse

    /**
     * Replaces the account's par list. In this family the account id is part of the URL path, not
     * a query parameter.
     */
    @PUT("{path}/parlist/account/{accountId}")
    suspend fun updateAccountParlist(
        @Path("path", encoded = true) path: String,
        @Path("accountId")accountId: String,
        @Body parList: ParListRequest
    )

    /**
     * Sends a single par item to the account's list sub-route. Like the other PUTs, it returns no
     * body.
     */
    @PUT("{path}/parlist/account/{accountId}/list")
    suspend fun updateParlistAccountList(
        @Path("path", encoded = true) path: String,
        @Path("accountId") accountId: String,
        @Body parItem: ParItemRequest
    )

    /**
     * The v2 read is scoped to both an account and a store.
     */
    @GET("{path}/v2/parlist")
    suspend fun getParlistV2(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String
    ): ParListV2Response

    /**
     * The v2 element update carries no account in the URL, so any scoping has to travel in the
     * request body.
     */
    @PUT("{path}/v2/parlist/element")
    suspend fun updateParlistElement(
        @Path("path", encoded = true) path: String,
        @Body parItem: AddParItemRequest
    )

    @PUT("{path}/v2/parlist")
    suspend fun updateParlistV2(
        @Path("path", encoded = true) path: String,
        @Body parList: PutParListRequest
    )

    /**
     * Reads a v2 element scoped by account, platform and store. The result is typed Any.
     */
    @GET("{path}/v2/parlist/element")
    suspend fun getParlistElement(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("platformId") platformId: String,
        @Query("storeId") storeId: String
    ): Any
}
