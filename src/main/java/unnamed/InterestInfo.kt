package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The interest a priced order bears for its payment method and for its delivery.
 */
@Parcelize
data class InterestInfo(
    val paymentInterest: Interest? = null,
    val deliveryInterest: Interest? = null
) : Parcelable {
    @Parcelize
    data class Interest(val value: Double = 0.0, val maximumOrderTotal: Double? = null) : Parcelable
}
