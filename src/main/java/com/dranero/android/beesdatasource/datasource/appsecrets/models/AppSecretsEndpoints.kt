package com.dranero.android.beesdatasource.datasource.appsecrets.models

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The app-secrets key has no endpoints.
 */
class AppSecretsEndpoints : Endpoints
