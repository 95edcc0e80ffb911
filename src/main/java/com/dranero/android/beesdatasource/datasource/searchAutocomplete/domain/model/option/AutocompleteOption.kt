package com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.option

import com.google.gson.annotations.SerializedName

/**
 * One autocomplete suggestion: a brand or product [name], a search [query], a product's [image]
 * and [platformId].
 */
data class AutocompleteOption(
    @SerializedName("name") val name: String?,
    @SerializedName("query") val query: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("platformId") val platformId: String?
)
