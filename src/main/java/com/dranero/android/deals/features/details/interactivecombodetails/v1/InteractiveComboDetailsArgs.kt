package com.dranero.android.deals.features.details.interactivecombodetails.v1

/**
 * The interactive combo a details screen opens: its id, the screen section it was opened from,
 * the combo's position in that carousel, and the page and page size of its list (the cart's
 * analytics take these two as the item's and the section's position).
 */
data class InteractiveComboDetailsArgs(
    val comboId: String,
    val promoSection: String,
    val positionOfCarousel: Int = 0,
    val itemPosition: Int = 0,
    val sectionPosition: Int = 0,
)
