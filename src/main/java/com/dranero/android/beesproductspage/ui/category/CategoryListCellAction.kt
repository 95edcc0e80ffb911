/*
 * Holds a cell's click callback, which takes an id and defaults to doing nothing.
 */
package com.dranero.android.beesproductspage.ui.category

import unnamed.StabilityHolder

data class CategoryListCellAction(
    val onClick: (id: String) -> Unit = {}
) : StabilityHolder()
