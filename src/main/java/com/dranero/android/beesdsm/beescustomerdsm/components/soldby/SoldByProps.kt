/*
 * Selects the SoldBy layout and holds optional props for each variant.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.soldby

data class SoldByProps(
    val variant: SoldByVariant,
    val soldByThumbnailUrlProps: SoldByThumbnailUrlProps? = null,
    val soldByIconProps: SoldByIconProps? = null,
)
