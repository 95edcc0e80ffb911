package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

/**
 * How many lines a dropdown increment picker lists: the steps up to [maxQuantity], at most
 * [maxLine].
 */
data class MaxLineContract(
    val maxQuantity: Int,
    val maxLine: Int
) {

    /**
     * The picker's steps (see `initializeList`): 0, increment, 2·increment … while below [boxSize],
     * then one step a box; without boxes ([boxSize] 0) one step an increment. Counts the steps whose
     * value stays within [maxQuantity], at most [maxLine]; 0 for no increment.
     */
    fun calculateMaxLines(boxSize: Int, increment: Int): Int {
        if (increment <= 0 || maxQuantity < 0) return 0
        val lines = if (boxSize <= 0) {
            maxQuantity / increment + 1
        } else {
            val unitSteps = (boxSize + increment - 1) / increment
            minOf(unitSteps, maxQuantity / increment + 1) + maxQuantity / boxSize
        }
        return minOf(lines, maxLine)
    }
}
