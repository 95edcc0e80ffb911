package com.dranero.android.cartcheckout.commons.customviews.empties

/**
 * The empties section as the cart and checkout show it: its title, subtitle and items.
 */
data class EmptiesViewData(
    val title: String = "",
    val subTitle: String = "",
    val emptiesList: List<EmptyItemViewData> = emptyList()
) {
    /**
     * One returnable item with its allowed range and the quantity being returned.
     */
    data class EmptyItemViewData(
        val id: String,
        val name: String,
        val minQuantity: Int,
        val maxQuantity: Int,
        val quantity: Int,
        // The checkout's empties also carry an image and a description (none yet: checkout passes null).
        val image: String? = null,
        val description: String? = null
    )
}
