/*
 * Serves rating, order, ticket and configuration data by combining values cached in AppCacheStore
 * with calls to the web service and the ticket data source. loadCache fills the cache from the
 * data source, and the request methods read endpoint URLs, account id and locale back out of it on
 * every call. The endpoint-based methods throw RuntimeException directly when their endpoint is
 * null, rather than returning a failed Single. getConfiguration skips the cache and asks the data
 * source each time.
 */
package com.dranero.android.ratings.data

import com.dranero.android.ratings.entities.UseCaseType
import java.util.Locale
import io.reactivex.Single
import unnamed.AppCacheStore
import unnamed.EndpointConfig
import unnamed.Order
import unnamed.Rating
import unnamed.RatingCase
import unnamed.RatingConfig
import unnamed.ConfigResponse
import unnamed.RatingDataSource
import unnamed.RatingFeatureFlags
import unnamed.RatingList
import unnamed.RatingWebService
import unnamed.RatingRepository
import unnamed.Ticket
import unnamed.TicketRemoteDataSource

internal class RatingRepositoryImpl(
    private val dataSource: RatingDataSource,
    private val webService: RatingWebService,
    private val ticketRemoteDatasource: TicketRemoteDataSource
) : RatingRepository {

    override fun getCachedRatingCase(): RatingCase? =
        AppCacheStore.ratingCase

    override fun getCachedRatingConfig(): RatingConfig? =
        AppCacheStore.ratingConfig

    /**
     * Throws before any request when the rating endpoint is null; the URL is used as cached,
     * unlike getRatings, which trims a trailing slash.
     */
    override fun submitRating(rating: Rating) =
        (getEndpointsFromCache().rating ?: throw RuntimeException("Rating Endpoint not found"))
            .let { url -> webService.submitRating(url, rating) }

    override fun getRatings(it: RatingCase): Single<RatingList> {
        // removeSuffix drops only one trailing slash, so "a/ratings/" becomes "a/ratings" and
        // "a/ratings//" becomes "a/ratings/".
        val url = getEndpointsFromCache().rating?.removeSuffix("/") ?: throw RuntimeException("Rating Endpoint not found")
        return webService.getRatings(
            url = url,
            accountId = getCachedAccountId().orEmpty(),
            useCaseType = it.useCaseType.name,
            useCaseId = it.useCaseId.orEmpty(),
            country = getLocaleFromCache().country
        )
    }

    override fun getTicket(
        ticketId: String,
        include: Array<String>
    ): Single<Ticket> {
        // Needs no cached endpoint; only the cached locale's country is used, as the zone.
        return ticketRemoteDatasource.fetchTicket(
            ticketId = ticketId,
            zone = getLocaleFromCache().country,
            include = include
        )
    }

    override fun getOrders(): Single<List<Order>> {
        // Throws before any request when the orders endpoint is absent, instead of returning a
        // failed Single.
        return getEndpointsFromCache().orders?.let { url ->
            webService.getOrders(
                url = url,
                accountId = getCachedAccountId().orEmpty(),
                country = getLocaleFromCache().country
            )
        } ?: throw RuntimeException("Orders Endpoint not found")
    }

    /**
     * Reads fresh from the data source rather than the configuration stored by loadCache.
     */
    override fun getConfiguration(): RatingFeatureFlags =
        dataSource.getConfiguration()


    override fun getRatingConfig(useCaseType: UseCaseType): Single<ConfigResponse> {
        val locale = getLocaleFromCache()
        val url = getEndpointsFromCache().ratingConfig ?: throw RuntimeException("Rating Config Endpoint not found")
        val country = locale.country
        // Lists the locale's language first with English as fallback, so a pt_BR locale gives
        // "pt,en" and an English locale gives "en,en".
        val lang = String.format("%s,%s", locale.language, "en")
        val type = useCaseType.name
        return webService.getRatingConfig(url, type, country, lang)
    }

    override fun getCachedAccountId(): String? =
        AppCacheStore.customerId

    override fun cacheRatingConfig(ratingConfig: RatingConfig) {
        AppCacheStore.setRatingConfig(ratingConfig)
    }

    override fun getLocaleFromCache(): Locale {
        return AppCacheStore.locale
    }

    override fun getPendingRatings(): Single<RatingList> {
        // Same pattern as getOrders: a null pending endpoint throws before any request is made.
        return getEndpointsFromCache().pending?.let { url ->
            webService.getPendingRatings(
                url = url,
                accountId = getCachedAccountId().orEmpty(),
                country = getLocaleFromCache().country
            )
        } ?: throw RuntimeException("Pending Rating Endpoint not found")
    }

    override fun cacheRatingCase(ratingCase: RatingCase) {
        AppCacheStore.setRatingCase(ratingCase)
    }

    /**
     * Every other method reads the cache (AppCacheStore), so this must finish before any request. Until then,
     * endpoint lookups may be null and the calls below throw.
     */
    override suspend fun loadCache() {
        // The steps run one after another; the data source's getAccountId reads the configuration
        // itself, so the flags are fetched before the last step stores them.
        AppCacheStore.setCustomerId(dataSource.getAccountId())
        AppCacheStore.setLocale(dataSource.getLocale())
        AppCacheStore.setRatingRemoteConfigEndpoints(dataSource.getRatingEndpoints())
        AppCacheStore.setRatingRemoteConfigs(dataSource.getConfiguration())
    }

    /**
     * Reads the cache on every call, so endpoints stored by a later loadCache apply to the next
     * request.
     */
    fun getEndpointsFromCache(): EndpointConfig = AppCacheStore.ratingRemoteConfigEndpoints
}
