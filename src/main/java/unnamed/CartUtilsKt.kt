/*
 * Cart quantity helpers: a null or below-one quantity becomes 1 (for example -3 or 0 becomes 1, 5
 * stays 5), a missing key reads as 0, and cart items become an id-to-quantity map.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

fun Int?.quantityOrOne(): Int {
    return this?.coerceAtLeast(1) ?: 1
}

fun Map<String, Int>.getQuantityOrZero(key: String?): Int {
    return this[key] ?: 0
}

/**
 * If two items share an id, the later item's quantity is kept.
 */
fun List<CartItem>.toQuantityMap(): HashMap<String, Int> {
    // associateBy builds a LinkedHashMap, which is a HashMap
    return this.associateBy({ it.id }, { it.quantity }) as HashMap<String, Int>
}
