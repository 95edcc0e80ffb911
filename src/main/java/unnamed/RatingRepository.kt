package unnamed

import com.dranero.android.ratings.entities.UseCaseType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

/**
 * The rating data: its cache (account, locale, remote configs and endpoints, the case to be rated
 * and its config), loaded by [loadCache], and the rating service's calls.
 */
interface RatingRepository {
    fun getCachedRatingCase(): RatingCase?
    fun getCachedRatingConfig(): RatingConfig?
    fun submitRating(rating: Rating): Completable
    fun getRatings(it: RatingCase): Single<RatingList>
    fun getTicket(ticketId: String, include: Array<String>): Single<Ticket>
    fun getOrders(): Single<List<Order>>
    fun getConfiguration(): RatingFeatureFlags
    fun getRatingConfig(useCaseType: UseCaseType): Single<ConfigResponse>
    fun getCachedAccountId(): String?
    fun cacheRatingConfig(ratingConfig: RatingConfig)
    fun getLocaleFromCache(): Locale
    fun getPendingRatings(): Single<RatingList>
    fun cacheRatingCase(ratingCase: RatingCase)
    suspend fun loadCache()
}
