/*
 * Holds the five selector event callbacks, each a no-op by default, so a caller sets only those it
 * needs.
 */
package com.dranero.android.browsecommons.shared_components

import unnamed.StabilityHolder

data class QuantitySelectorAction(
    val onQuantityEdited: (Int, Int) -> Unit = { _, _ ->  },
    val onQuantityEditFinish: (Int, Int) -> Unit = { _, _ ->  },
    val onQuantityIncreased: (Int, Int) -> Unit = { _, _ ->  },
    val onQuantityDecreased: (Int, Int) -> Unit = { _, _ ->  },
    val onQuantityTypedAdjusted: (Int) -> Unit = {},
) : StabilityHolder()
