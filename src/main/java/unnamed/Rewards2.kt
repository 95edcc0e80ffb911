package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The reward combos of a priced cart, with the buyer's enrolment and points.
 */
@Parcelize
data class Rewards2(
    val userEnrolled: Boolean = false,
    val summary: PointsSummary = PointsSummary(),
    val combos: List<RewardItem> = emptyList()
) : Parcelable
