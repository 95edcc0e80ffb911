package com.dranero.android.beesdatasource.datasource.productlist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a product comes from at its vendor: the vendor's own id of the item.
 */
@Parcelize
data class SourceData(val vendorItemId: String? = null) : Parcelable
