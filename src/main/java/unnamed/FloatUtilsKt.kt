/*
 * Rounds a float up to a whole Int, so 2.1f gives 3.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.roundToInt

fun Float.ceilToInt(): Int {
  return ceil(this).roundToInt()
}
