package unnamed

/**
 * The rating data the rating service starts from: its cache of account, locale and remote
 * configs, and the case to be rated.
 */
interface RatingRepository {
    suspend fun load()
    fun setRatingCase(ratingCase: RatingCase)
}
