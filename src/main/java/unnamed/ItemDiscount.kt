package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One discount of an item's price: its rate and the price after it.
 */
@Parcelize
data class ItemDiscount(
    @SerializedName("discountRate") val discountRate: Double? = null,
    @SerializedName("discountPrice") val discountPrice: Double? = null
) : Parcelable
