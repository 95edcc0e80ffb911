package com.dranero.android.beesdatasource.datasource.search.model.firebase

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * @property isApiExceptionHandlingEnabled whether the V2 search client hands the service's error
 * answers to the app as exceptions.
 * @property autocompleteTypes the size limits of the autocomplete lists ("total", "recent", "brand",
 * "query", "sku").
 */
class SearchConfigs(
    @SerializedName("isApiExceptionHandlingEnabled") var isApiExceptionHandlingEnabled: Boolean = false,
    @SerializedName("autocompleteTypes") var autocompleteTypes: List<AutocompleteType> = emptyList(),
    @SerializedName("recentAutocompleteEnabled") var recentAutocompleteEnabled: Boolean = false,
    @SerializedName("brandAutocompleteEnabled") var brandAutocompleteEnabled: Boolean = false,
    @SerializedName("queryAutocompleteEnabled") var queryAutocompleteEnabled: Boolean = false,
    @SerializedName("skuAutocompleteEnabled") var skuAutocompleteEnabled: Boolean = false
) : Configs

/**
 * One autocomplete list's limits: at most [max] entries, shown from [minCharacters] typed
 * characters on.
 */
class AutocompleteType(
    @SerializedName("type") var type: String = "",
    @SerializedName("max") var max: Int? = null,
    @SerializedName("minCharacters") var minCharacters: Int? = null
)
