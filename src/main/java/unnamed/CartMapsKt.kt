package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

/**
 * Returns the value for the specified [key] or the default value.
 */
fun <K, V> Map<K, V>.getOrDefaultValue(key: K, defaultValue: V) = this[key] ?: defaultValue

/**
 * Returns the quantity for the specified [key] or `0` (zero) if [key] is not present.
 */
fun Map<String, Int>.getQuantityOrZero(key: String): Int = this[key] ?: 0

/**
 * Returns a new [HashMap] of the [CartItem.quantity]'s keyed by each [CartItem.id].
 */
@Suppress("UNCHECKED_CAST")
fun List<CartItem>.associateQuantities(): HashMap<String, Int> = associateBy(
    keySelector = { it.id },
    valueTransform = CartItem::quantity
) as HashMap<String, Int>
