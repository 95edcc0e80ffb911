package com.dranero.android.beesdatasource.datasource.cart.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The cart key's configs (none read by the data layer yet).
 */
class CartConfigs : Configs
