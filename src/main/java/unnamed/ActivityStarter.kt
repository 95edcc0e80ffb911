package unnamed

import com.dranero.android.ratings.entities.RatingView

/**
 * Opens the rating prompt for a loaded rating.
 */
interface ActivityStarter {
    fun start(ratingView: RatingView)
}
