package com.dranero.android.beesdatasource.datasource.general.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The general key has no endpoints.
 */
class GeneralEndpoints : Endpoints
