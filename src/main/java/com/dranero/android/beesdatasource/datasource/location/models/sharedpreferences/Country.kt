package com.dranero.android.beesdatasource.datasource.location.models.sharedpreferences

import com.google.gson.annotations.SerializedName

/**
 * A country by its code, as saved for the global selection and listed in remote config.
 */
data class Country(@SerializedName("code") val code: String = "") {
    companion object {
        /** Nothing saved (null) gives the country with an empty code. */
        fun getByCode(code: String?): Country = Country(code.orEmpty())
    }
}
