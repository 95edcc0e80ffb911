package com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model

import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.option.AutocompleteOption
import com.google.gson.annotations.SerializedName

/**
 * The autocomplete answer for a typed text: matching brands, query suggestions and products.
 */
data class Autocomplete(
    @SerializedName("brands") val brands: AutocompleteOptions = AutocompleteOptions(),
    @SerializedName("suggestions") val suggestions: AutocompleteOptions = AutocompleteOptions(),
    @SerializedName("items") val items: AutocompleteOptions = AutocompleteOptions()
)

data class AutocompleteOptions(
    @SerializedName("options") val options: List<AutocompleteOption> = emptyList()
)

/**
 * The typed text the autocomplete is asked for.
 */
data class SearchAutocompleteRequestParams(val term: String)
