/*
 * Holds the tap callback a list hands each tapped cell and page to.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.BaseProps
import unnamed.StabilityHolder

data class ListActions<P: BaseProps>(val onTap: (cell: P, page: Int) -> Unit = { _, _ -> }) : StabilityHolder()
