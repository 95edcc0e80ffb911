/*
 * Props for the icon "sold by" row. The icon and label resource have defaults.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.soldby

import com.dranero.android.beesdsm.R

import com.dranero.android.beesdsm.components.hexadsm.icon.Name

data class SoldByIconProps(
    val vendorName: String,
    val iconName: Name = Name.BUILDING,
    val labelResourceId: Int = R.string.sold_by_label,
)
