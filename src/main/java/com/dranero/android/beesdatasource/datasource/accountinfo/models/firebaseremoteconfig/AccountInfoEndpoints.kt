package com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The account-info key has no endpoints.
 */
class AccountInfoEndpoints : Endpoints
