package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import kotlinx.parcelize.Parcelize

/** How a SKU or combo is packed. */
@Parcelize
data class Package(
    val itemPackageId: ItemPackageId? = null,
    val name: String? = null,
    val unitCount: Int? = null,
    val unitOfMeasurement: String? = null,
    val fullPackageDescription: String? = null
) : Parcelable
