/*
 * Map lookups with fallback values, a shortened class-name tag, and builders that turn lists into
 * id-to-quantity maps.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import java.util.HashMap

/**
 * The fallback is also returned when the key is present but mapped to null.
 */
internal fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    return this[key] ?: defaultValue
}

internal fun Map<String, Int>.getIntOrZero(key: String): Int {
    return this[key] ?: 0
}

// Simple class name, cut to 23 characters.
internal val Any.TAG: String
    get() = javaClass.simpleName.take(23)

/**
 * If ids repeat, the quantity of the last element with that id wins.
 */
internal fun List<DealsProduct>.toDealsQuantityMap(): HashMap<String, Int> =
    associate { it.id to it.quantity } as HashMap<String, Int>

internal fun List<CartDeal>.toItemQuantityMap(): HashMap<String, Int> =
    associate { it.id to it.quantity } as HashMap<String, Int>
