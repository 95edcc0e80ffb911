package unnamed

import com.dranero.android.rewards.data.domain.model.Combo

/** The combo a redeem card is sorted by: the package the card has selected, else the combo itself. */
fun sortingCombo(combo: Combo): Combo = combo.variants?.firstOrNull { it.id == combo.selectedId } ?: combo

/**
 * The list positions seen whole: from the first visible position (the next one when it is cut off)
 * to the last (the one before when it is cut off); empty while nothing is laid out (-1).
 */
fun visibleRangeOf(initialThreshold: Pair<Int, Boolean>, endThreshold: Pair<Int, Boolean>): IntRange {
    val (first, firstComplete) = initialThreshold
    val (last, lastComplete) = endThreshold
    if (first < 0 || last < 0) return IntRange.EMPTY
    return (if (firstComplete) first else first + 1)..(if (lastComplete) last else last - 1)
}
