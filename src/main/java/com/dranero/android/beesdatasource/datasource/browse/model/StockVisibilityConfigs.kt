package com.dranero.android.beesdatasource.datasource.browse.model

/**
 * Settings of the stock visibility feature (none read yet).
 */
class StockVisibilityConfigs
