/*
 * Clamps a quantity into min..max; if the bounds cross, min wins, e.g. 5 with min 10 and max 3
 * gives 10.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class QuantityClamper {
    fun clamp(quantity: Int, minQuantity: Int, maxQuantity: Int): Int {
        return max(min(quantity, maxQuantity), minQuantity)
    }
}
