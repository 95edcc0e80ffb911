package com.dranero.android.beesdatasource.datasource.productspage.model

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The products-page configs block of remote config.
 */
class ProductsPageConfigs : Configs
