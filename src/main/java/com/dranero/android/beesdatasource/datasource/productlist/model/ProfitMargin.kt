package com.dranero.android.beesdatasource.datasource.productlist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The shop's margin on a product at its suggested retail price.
 */
@Parcelize
data class ProfitMargin(
    val browseMargin: Double? = null,
    val highestMargin: Double? = null,
    val lowestMargin: Double? = null
) : Parcelable
