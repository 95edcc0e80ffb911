package com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The account-security key has no endpoints.
 */
class AccountSecurityEndpoints : Endpoints
