package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The my-account endpoints block of remote config.
 */
class MyAccountEndpoints : Endpoints
