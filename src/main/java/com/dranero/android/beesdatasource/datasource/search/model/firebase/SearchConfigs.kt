package com.dranero.android.beesdatasource.datasource.search.model.firebase

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * @property isApiExceptionHandlingEnabled whether the V2 search client hands the service's error
 * answers to the app as exceptions.
 */
class SearchConfigs(
    @SerializedName("isApiExceptionHandlingEnabled") var isApiExceptionHandlingEnabled: Boolean = false
) : Configs
