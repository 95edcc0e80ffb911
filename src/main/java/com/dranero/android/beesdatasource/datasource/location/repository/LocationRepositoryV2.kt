/*
 * Saves the global country from a CountryData but reads it back only as a nullable String.
 */
package com.dranero.android.beesdatasource.datasource.location.repository

import com.dranero.android.beesdatasource.datasource.location.models.CountryData

interface LocationRepositoryV2 {
    fun getGlobalSelectedCountry(): String?
    fun setGlobalSelectedCountry(countryData: CountryData)
}
