package com.dranero.android.beesdatasource.datasource.sta.domain

import com.dranero.android.beesdatasource.datasource.location.models.CountryData

/**
 * The countries (zones) a global build serves and the one the user chose.
 */
interface SingleTargetUseCase {
    fun getCountriesList(): List<CountryData>
    fun getCountrySelected(): CountryData?
    fun isGlobalMultipleCountryNotSelected(): Boolean
    fun isGlobalWithMultipleCountry(): Boolean
    fun setGlobalSelectedCountry(countryCode: String)
}
