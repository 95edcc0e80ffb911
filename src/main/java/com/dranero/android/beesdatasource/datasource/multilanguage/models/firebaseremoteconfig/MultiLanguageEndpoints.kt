package com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The multi-language key has no endpoints.
 */
class MultiLanguageEndpoints : Endpoints
