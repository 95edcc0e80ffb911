package com.dranero.android.beesdatasource.datasource.sta.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The single-target-app key has no endpoints.
 */
class StaEndpoints : Endpoints
