package com.dranero.android.beesdsm.beescustomerdsm.components.soldby

/** ICON shows a building icon before the vendor's name; THUMBNAIL_URL shows the vendor's logo. */
enum class SoldByVariant { ICON, THUMBNAIL_URL }

/** The "sold by" line with the vendor's logo image. */
data class SoldByThumbnailUrlProps(
    val vendorName: String,
    val vendorThumbnailUrl: String,
    val labelResourceId: Int = com.dranero.android.beesdsm.R.string.sold_by_label,
)
