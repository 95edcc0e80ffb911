/*
 * Carries the vendor's item id, which SourceDataMapper copies into SourceData.
 */
package com.dranero.android.beesdatasource.datasource.productlist.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceDataDTO(val vendorItemId: String? = null) : Parcelable
