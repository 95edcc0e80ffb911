package com.dranero.android.ratings.data

import com.dranero.android.ratings.entities.UseCaseType
import java.util.Locale
import unnamed.ApiCall
import unnamed.EndpointConfig
import unnamed.Order2
import unnamed.Rating
import unnamed.RatingCache
import unnamed.RatingCase
import unnamed.RatingConfig
import unnamed.RatingConfigResponse
import unnamed.RatingDataSource
import unnamed.RatingFeatureFlags
import unnamed.RatingItem
import unnamed.RatingWebService
import unnamed.RatingsRepository
import unnamed.Ticket
import unnamed.TicketRemoteDataSource

internal class RatingRepositoryImpl(
    private val dataSource: RatingDataSource,
    private val webService: RatingWebService,
    private val ticketRemoteDatasource: TicketRemoteDataSource
) : RatingsRepository {

    override fun getCachedRatingCase(): RatingCase =
        RatingCache.getRatingCase()

    override fun getCachedRatingConfig(): RatingConfig? =
        RatingCache.getRatingConfig()

    override fun submitRating(rating: Rating) =
        (getEndpointsFromCache().rating ?: throw RuntimeException("Rating Endpoint not found"))
            .let { url -> webService.submitRating(url, rating) }

    override fun getRatings(it: RatingCase): ApiCall<RatingItem?> {
        // Only this call trims a trailing slash, so "…/ratings/" becomes "…/ratings". submitRating
        // sends the endpoint untouched.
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
    ): ApiCall<Ticket?> {
        return ticketRemoteDatasource.getTicket(
            ticketId = ticketId,
            countryCode = getLocaleFromCache().country,
            include = include
        )
    }

    override fun getOrders(): ApiCall<List<Order2>?> {
        // Throws before any request when the orders endpoint is absent, instead of returning a
        // failed ApiCall.
        return getEndpointsFromCache().orders?.let { url ->
            webService.getOrders(
                url = url,
                accountId = getCachedAccountId().orEmpty(),
                country = getLocaleFromCache().country
            )
        } ?: throw RuntimeException("Orders Endpoint not found")
    }

    override fun getConfiguration(): RatingFeatureFlags =
        dataSource.getConfiguration()


    override fun getRatingConfig(useCaseType: UseCaseType): ApiCall<RatingConfigResponse?> {
        val locale = getLocaleFromCache()
        val url = getEndpointsFromCache().ratingConfig ?: throw RuntimeException("Rating Config Endpoint not found")
        val country = locale.country
        // English is always listed second, so a Spanish locale sends "es,en".
        val lang = String.format("%s,%s", locale.language, "en")
        val type = useCaseType.name
        return webService.getRatingConfig(url, type, country, lang)
    }

    override fun getCachedAccountId(): String? =
        RatingCache.getCustomerId()

    override fun cacheRatingConfig(ratingConfig: RatingConfig) =
        RatingCache.setRatingConfig(ratingConfig)

    override fun getLocaleFromCache(): Locale {
        return RatingCache.getLocale()
    }

    override fun getPendingRatings(): ApiCall<RatingItem?> {
        return getEndpointsFromCache().pending?.let { url ->
            webService.getPendingRatings(
                url = url,
                accountId = getCachedAccountId().orEmpty(),
                country = getLocaleFromCache().country
            )
        } ?: throw RuntimeException("Pending Rating Endpoint not found")
    }

    override fun cacheRatingCase(ratingCase: RatingCase) = RatingCache.setRatingCase(ratingCase)

    /**
     * Every other method reads RatingCache, so this must finish before any request. Until then,
     * endpoint lookups may be null and the calls below throw.
     */
    override suspend fun loadCache() {
        // A missing account id is cached as-is; requests later send it as an empty string.
        RatingCache.setCustomerId(dataSource.getAccountId())
        RatingCache.setLocale(dataSource.getLocale())
        RatingCache.setRatingRemoteConfigEndpoints(dataSource.getRatingEndpoints())
        RatingCache.setRatingRemoteConfigs(dataSource.getConfiguration())
    }

    /**
     * Read from the cache on every call, so reloading the cache changes the URLs of later
     * requests.
     */
    fun getEndpointsFromCache(): EndpointConfig = RatingCache.getRatingRemoteConfigEndpoints()
}
