package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The redeemable products of a priced cart, with the buyer's enrolment.
 */
@Parcelize
data class Redeemables(
    val userEnrolled: Boolean = false,
    val items: List<RedeemableItem2> = emptyList()
) : Parcelable
