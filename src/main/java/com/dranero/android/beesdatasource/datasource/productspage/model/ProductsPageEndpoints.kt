package com.dranero.android.beesdatasource.datasource.productspage.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The products-page endpoints block of remote config.
 */
class ProductsPageEndpoints : Endpoints
