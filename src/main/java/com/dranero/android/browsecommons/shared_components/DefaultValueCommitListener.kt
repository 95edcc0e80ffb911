/*
 * Supplies a no-op callback that ignores both its value and range.
 */
package com.dranero.android.browsecommons.shared_components

import kotlin.ranges.IntRange

internal object DefaultValueCommitListener: (Int, IntRange) -> Unit {
    override fun invoke(value: Int, range: IntRange) {
    }
}
