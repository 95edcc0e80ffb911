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
) : Parcelable
