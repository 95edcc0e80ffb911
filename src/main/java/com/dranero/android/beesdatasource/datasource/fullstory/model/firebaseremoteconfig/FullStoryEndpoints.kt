package com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The full-story key has no endpoints.
 */
class FullStoryEndpoints : Endpoints
