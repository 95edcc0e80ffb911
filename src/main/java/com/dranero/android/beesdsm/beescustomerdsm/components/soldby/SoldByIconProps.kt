package com.dranero.android.beesdsm.beescustomerdsm.components.soldby

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import unnamed.StringResources

/**
 * labelResourceId must be a format string that takes vendorName as its single argument.
 */
data class SoldByIconProps(
    val vendorName: String,
    val iconName: Name = Name.BUILDING,
    val labelResourceId: Int = StringResources.sold_by_label,
)
