package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The customer-support configs block of remote config.
 */
class CustomerSupportConfigs : Configs
