package com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The update-app key has no endpoints.
 */
class UpdateAppEndpoints : Endpoints
