/*
 * Parcelable navigation targets: two screens with no data, and two that carry a category id, so
 * they fit in a Bundle.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Destination() : Parcelable {
    @Parcelize
    object Root : Destination()

    @Parcelize
    object Home : Destination()

    @Parcelize
    data class Categories(
        val categoryId: String
    ) : Destination()

    @Parcelize
    data class ProductList(val categoryId: String) : Destination()
}
