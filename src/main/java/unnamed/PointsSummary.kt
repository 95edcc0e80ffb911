package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The points side of a priced order: points selected for redemption and available, and the summary
 * lines (subtotal first, then shipping) with the discount message.
 */
@Parcelize
data class PointsSummary(
    val selectedPoints: Int = 0,
    val availablePoints: Int = 0,
    val hasOnlyRedemption: Boolean = false,
    val discountAmountMessage: String? = null,
    val items: List<Item> = emptyList()
) : Parcelable {
    @Parcelize
    data class Item(val label: String = "", val value: String = "") : Parcelable
}
