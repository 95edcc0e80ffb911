package unnamed

import com.dranero.android.ratings.entities.RatingView
import io.reactivex.Single

/**
 * The rating to prompt for: of a given case, the pending one, or the fallback (latest order).
 */
interface RatingUseCase {
    fun getRatingByCase(ratingCase: RatingCase): Single<RatingView>
    fun getRating(): Single<RatingView>
    fun getFallbackRating(): Single<RatingView>
}
