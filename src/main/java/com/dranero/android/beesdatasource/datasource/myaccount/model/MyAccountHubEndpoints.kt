package com.dranero.android.beesdatasource.datasource.myaccount.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The account-hub key has no endpoints.
 */
class MyAccountHubEndpoints : Endpoints
