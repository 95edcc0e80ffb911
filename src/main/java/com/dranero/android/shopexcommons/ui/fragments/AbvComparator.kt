package com.dranero.android.shopexcommons.ui.fragments

import androidx.annotation.VisibleForTesting

/**
 * Orders ABV ranges by their lower bound; values like ">=40.0" use the number after ">=".
 */
@VisibleForTesting
class AbvComparator : Comparator<String> {

    override fun compare(leftValue: String, rightValue: String): Int {
        // "2.0-5.0" yields 2.0; ">=40.0" has no "-" and yields 40.0. Non-numeric input throws
        // NumberFormatException.
        val leftFloat = leftValue.substringBefore("-", leftValue.substringAfter(">=")).toFloat()
        val rightFloat = rightValue.substringBefore("-", rightValue.substringAfter(">=")).toFloat()
        return leftFloat.compareTo(rightFloat)
    }
}
