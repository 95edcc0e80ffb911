package unnamed

import android.content.Context
import android.content.Intent
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity

/**
 * Hands a loaded rating to the rating screen: starts it from the application (so in a task of its
 * own); the screen reads the rating case and config that the repository keeps.
 */
class RatingStorage(
    private val context: Context,
    val repository: RatingRepository
) : ActivityStarter {

    override fun start(ratingView: RatingView) {
        context.startActivity(
            Intent(context, RatingServiceActivity::class.java)
                .putExtra(RatingServiceActivity.EXTRA_RATING_VIEW, ratingView)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
