/*
 * Contract for reading and writing configuration values (environment, facade zone and country,
 * business unit, locale), plus a facade URL and a currency code derived from them.
 */
package com.dranero.android.beesdatasource.datasource.configuration

import java.util.Locale

interface BeesConfigurationRepository {
    val environments: List<String>
    fun getEnvironment(): String?
    fun setEnvironment(environment: String)
    fun getFacadeZone(): String?
    fun setFacadeZone(zone: String)
    fun getFacadeCountry(): String?
    fun setFacadeCountry(country: String)
    fun getBusinessUnit(): String?
    fun setBusinessUnit(businessUnit: String)
    fun getFacadeUrl(): String?
    fun getLocale(): Locale
    fun setLocale(locale: Locale)
    fun getCurrencyCode(locale: Locale): String
}
