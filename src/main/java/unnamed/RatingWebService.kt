/*
 * Retrofit builds the rating backend's calls from these declarations. Each method takes its full
 * or relative address through @Url, so no path is fixed in the annotations, and its @Query
 * arguments become the query string. Results come back as RxJava types that do nothing until
 * subscribed.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The rating service; each call takes its endpoint (remote config "rating_configuration").
 */
interface RatingWebService {
    /**
     * The Completable completes on a successful response and errors on a failed one; there is no
     * response body to read.
     */
    @POST
    fun submitRating(@Url url: String, @Body rating: Rating): Completable

    @GET
    fun getRatings(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("useCaseType") useCaseType: String,
        @Query("useCaseId") useCaseId: String,
        @Query("country") country: String
    ): Single<RatingList>

    @GET
    fun getOrders(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("country") country: String
    ): Single<List<Order>>

    @GET
    fun getRatingConfig(
        @Url url: String,
        @Query("type") type: String,
        @Query("country") country: String,
        @Query("lang") lang: String
    ): Single<ConfigResponse>

    @GET
    fun getPendingRatings(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("country") country: String
    ): Single<RatingList>
}
