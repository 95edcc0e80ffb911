package com.dranero.android.browsedomain.combo.usecases

import com.dranero.android.browsedomain.combo.model.ComboItem2
import unnamed.FilterValue

class GetInteractiveCombosGroupUseCase {

    /**
     * Items of every value after the first, in order; empty when there are fewer than two values.
     */
    private fun List<FilterValue>.getSecondGroup() =
        if (size > 1) subList(1, size).flatMap { it.comboItems }
        else emptyList()

    operator fun invoke(sharedInteractiveCombos: List<FilterValue>): List<List<ComboItem2>> = sharedInteractiveCombos.let {
        if (it.isNullOrEmpty()) {
            return emptyList()
        }

        if (it.hasSingleValue()) {
            listOf(it.flatMap { combo -> combo.comboItems })
        } else {
            // Example: values A, B, C give [A's items, B's and C's items].
            listOf(it.firstOrNull()?.comboItems ?: emptyList(), it.getSecondGroup())
        }
    }

    companion object
}
