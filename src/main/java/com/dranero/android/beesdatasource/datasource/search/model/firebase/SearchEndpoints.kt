package com.dranero.android.beesdatasource.datasource.search.model.firebase

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The search module's endpoints block (the product search endpoints are the browse module's).
 */
class SearchEndpoints(
    @SerializedName("searchAutocomplete") var searchAutocomplete: String = ""
) : Endpoints
