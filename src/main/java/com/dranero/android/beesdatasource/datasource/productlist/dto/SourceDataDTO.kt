package com.dranero.android.beesdatasource.datasource.productlist.dto

data class SourceDataDTO(val vendorItemId: String? = null)
