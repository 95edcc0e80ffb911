package com.dranero.android.beesdatasource.datasource.deals.model

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource
import kotlinx.parcelize.Parcelize

/** How many of a deal's item may be ordered ([count]) and what sets that number. */
@Parcelize
data class DealsAvailability(
    val count: Int,
    val availability: AvailabilitySource
) : Parcelable
