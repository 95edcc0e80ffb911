package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The customer-support endpoints block of remote config.
 */
class CustomerSupportEndpoints : Endpoints
