package com.dranero.android.beesdatasource.datasource.productlist.model

import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchVendor

/**
 * Who sells and delivers a product.
 */
data class Fulfillment(val vendor: SearchVendor? = null)
