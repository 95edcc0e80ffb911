package com.dranero.android.browsecommons.shared_components

import kotlin.ranges.IntRange as ValueRange

/**
 * No-op commit callback; every value and range is ignored.
 */
internal object DefaultValueCommitListener: (Int, ValueRange) -> Unit {
    override fun invoke(value: Int, range: ValueRange) {
    }
}
