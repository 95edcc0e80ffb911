/*
 * Turns a list of combos into groups of deal items: either one group merging every combo's deals,
 * or two groups with the first combo's deals and then everyone else's merged.
 */
package com.dranero.android.browsedomain.combo.usecases

import unnamed.CrossDiscountItem
import unnamed.SharedInteractiveCombos
import unnamed.hasSingleValue

class GetInteractiveCombosGroupUseCase {

    /**
     * For combos A, B, C this yields B's items then C's; a single combo yields an empty list.
     */
    private fun List<SharedInteractiveCombos>.getSecondGroup() =
        if (size > 1) subList(1, size).flatMap { it.dealsItems }
        else emptyList()

    operator fun invoke(sharedInteractiveCombos: List<SharedInteractiveCombos>): List<List<CrossDiscountItem>> = sharedInteractiveCombos.let {
        // Empty input returns no groups at all.
        if (it.isNullOrEmpty()) {
            return emptyList()
        }

        if (it.hasSingleValue()) {
            listOf(it.flatMap { combo -> combo.dealsItems })
        } else {
            listOf(it.firstOrNull()?.dealsItems ?: emptyList(), it.getSecondGroup())
        }
    }

    companion object
}
