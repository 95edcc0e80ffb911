/*
 * Exposes the multi-language configs and the field-less endpoints through the same two calls as
 * the multi-language remote-config provider.
 */
package com.dranero.android.beesdatasource.datasource.multilanguage.repository

import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageConfigs
import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageEndpoints

interface MultiLanguageRepository {
    fun getEndpoints(): MultiLanguageEndpoints
    fun getConfigs(): MultiLanguageConfigs
}
