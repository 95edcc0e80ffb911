/*
 * Returns size plus one, capped at 11: 3 items give 4, and 15 give 11.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.CombosVO

fun List<CombosVO>.getVisibleCount(): Int =
    (this.size + 1).takeIf { it <= 11 } ?: 11
