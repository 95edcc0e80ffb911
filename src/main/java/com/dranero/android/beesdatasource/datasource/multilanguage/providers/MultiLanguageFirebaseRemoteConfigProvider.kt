/*
 * Gives the multi-language remote-config key's configs, such as the supported and default language
 * tags, and its endpoints, which carry no fields.
 */
package com.dranero.android.beesdatasource.datasource.multilanguage.providers

import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageConfigs
import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageEndpoints

interface MultiLanguageFirebaseRemoteConfigProvider {
    fun getEndpoints(): MultiLanguageEndpoints
    fun getConfigs(): MultiLanguageConfigs
}
