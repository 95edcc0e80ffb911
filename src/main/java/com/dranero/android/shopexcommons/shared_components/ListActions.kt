package com.dranero.android.shopexcommons.shared_components

import unnamed.CellPropsBase
import unnamed.StabilityHolder

/**
 * Default onTap ignores taps, so lists without actions do nothing.
 */
data class ListActions<P: CellPropsBase>(val onTap: (cell: P, page: Int) -> Unit = { _, _ -> }) : StabilityHolder()
