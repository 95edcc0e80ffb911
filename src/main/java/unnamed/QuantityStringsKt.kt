/*
 * Formats a number through the quantity_x string resource of this Context.
 */
package unnamed

import android.content.Context

fun Context.quantityString(number: Int): String {
    return getString(
        R.string.quantity_x,
        number
    )
}
