package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The seller of a priced cart.
 */
@Parcelize
data class Vendor2(
    val id: String = "",
    val name: String = ""
) : Parcelable {
    /** The name the seller's row (`VendorDisplay`) shows. */
    val displayName: String get() = name

    /** The priced cart gives the seller no picture, so the row shows its placeholder. */
    val imageUrl: String? get() = null
}
