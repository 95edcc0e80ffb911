/*
 * Holds the click and quantity callbacks of a simple product list item, each defaulting to a
 * no-op.
 */
package com.dranero.android.browsecommons.shared_components

import unnamed.StabilityHolder

/**
 * Defaults let a caller set only the callbacks it needs; the four quantity callbacks share one
 * (String, String, Int, Int) signature.
 */
data class SimpleProductListItemActions(
    val onClick: () -> Unit = {},
    val onQuantityEdited: (String, String, Int, Int) -> Unit = { _, _, _, _ -> },
    val onQuantityFinished: (String, String, Int, Int) -> Unit = { _, _, _, _ -> },
    val onQuantityIncreased: (String, String, Int, Int) -> Unit = { _, _, _, _ -> },
    val onQuantityDecreased: (String, String, Int, Int) -> Unit = { _, _, _, _ -> },
) : StabilityHolder()
