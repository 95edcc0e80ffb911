package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A price step's price per container or per unit of measure: what [value] (the container or the
 * unit, e.g. "ml") of the [itemCount] containers and [unitCount] units costs, before and after the
 * discount.
 */
@Parcelize
data class UnitOfMeasure(
    val discountAmount: Double? = null,
    val originalPrice: Double? = null,
    val promotionalPrice: Double? = null,
    val discountPrice: Double? = null,
    val value: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null
) : Parcelable
