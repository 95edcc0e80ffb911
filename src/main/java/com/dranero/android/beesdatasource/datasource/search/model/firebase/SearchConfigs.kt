package com.dranero.android.beesdatasource.datasource.search.model.firebase

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * @property isApiExceptionHandlingEnabled whether the V2 search client hands the service's error
 * answers to the app as exceptions.
 * @property autocompleteTypes the size limits of the autocomplete lists ("total", "recent", "brand",
 * "query", "sku").
 * @property dsmIsPurchasable whether the search's products can be bought from their cells.
 * @property searchOnlyInCurrentStoreCheckbox whether the search offers to search the current store only.
 * @property discoveryExperiment whether the first screen waits for the discovery experiment's page.
 */
class SearchConfigs(
    @SerializedName("isApiExceptionHandlingEnabled") var isApiExceptionHandlingEnabled: Boolean = false,
    @SerializedName("autocompleteTypes") var autocompleteTypes: List<AutocompleteType> = emptyList(),
    @SerializedName("recentAutocompleteEnabled") var recentAutocompleteEnabled: Boolean = false,
    @SerializedName("brandAutocompleteEnabled") var brandAutocompleteEnabled: Boolean = false,
    @SerializedName("queryAutocompleteEnabled") var queryAutocompleteEnabled: Boolean = false,
    @SerializedName("skuAutocompleteEnabled") var skuAutocompleteEnabled: Boolean = false,
    @SerializedName("dsmIsPurchasable") var dsmIsPurchasable: Boolean = false,
    @SerializedName("searchOnlyInCurrentStoreCheckbox") var searchOnlyInCurrentStoreCheckbox: Boolean = false,
    @SerializedName("discoveryExperiment") var discoveryExperiment: Boolean = false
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
