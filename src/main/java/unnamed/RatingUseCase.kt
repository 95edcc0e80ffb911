package unnamed

import com.dranero.android.ratings.entities.RatingView
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

/**
 * The rating to prompt for (of a given case, the pending one, or the latest order's) and its
 * submission.
 */
interface RatingUseCase {
    fun submitRating(skipped: Boolean, comment: String?, score: Int?, clickedOptions: List<String>?): Completable
    fun getSpecificRating(ratingCaseBuild: RatingCase): Single<RatingView>
    fun getPendingRatings(): Single<RatingView>
    fun getRatings(): Single<RatingView>
    fun getRatingView(): Single<RatingView>
    val ratingCase: RatingCase?
    val ratingConfig: RatingConfig?
    val locale: Locale
}
