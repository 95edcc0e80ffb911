/*
 * Tag strings, one for each part of the compact product card, for finding those parts in UI tests.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact

/**
 * Each value matches its constant's name, so a tag seen in test output leads straight back here.
 */
object ProductCardCompactTestTags {
    const val productCardCompactTitle = "productCardCompactTitle"
    const val productCardCompactPrice = "productCardCompactPrice"
    const val productCardCompactDiscountCues = "productCardCompactDiscountCues"
    const val productCardCompactOfferMessage = "productCardCompactOfferMessage"
    const val productCardCompactShowAllOffersLink = "productCardCompactShowAllOffersLink"
    const val productCardCompactOutOfStock = "productCardCompactOutOfStock"
    const val productCardCompactImage = "productCardCompactImage"
    const val productCardCompactThumbnail = "productCardCompactThumbnail"
    const val productCardCompactAddIcon = "productCardCompactAddIcon"
}
