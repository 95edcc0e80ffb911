package com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * Languages as "language-COUNTRY" tags, e.g. "es-AR".
 */
class MultiLanguageConfigs(
    @SerializedName("supportedLanguages") var supportedLanguages: List<String> = emptyList(),
    @SerializedName("defaultLanguage") var defaultLanguage: String = "",
    @SerializedName("shouldCheckDeviceLanguage") var shouldCheckDeviceLanguage: Boolean = false
) : Configs
