/*
 * Answers country-selection questions by matching the zones from the STA configuration repository
 * against the country code stored in the location repository. Codes are compared
 * case-insensitively, and a missing configuration acts as an empty zone list.
 */
package com.dranero.android.beesdatasource.datasource.sta.domain

import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepositoryV2
import com.dranero.android.beesdatasource.datasource.sta.repository.StaConfigurationRepositoryV2

class SingleTargetUseCaseImpl(
    private val locationRepository: LocationRepositoryV2,
    private val staConfigurationRepository: StaConfigurationRepositoryV2
) : SingleTargetUseCase {

    override fun getCountriesList(): List<CountryData> {
        return staConfigurationRepository.getConfigs()?.zones ?: emptyList()
    }

    override fun getCountrySelected(): CountryData? {
        val globalSelectedCountry = locationRepository.getGlobalSelectedCountry()
        globalSelectedCountry ?: return null
        val countriesList = getCountriesList()
        if (countriesList.isEmpty()) return null
        // Case-insensitive match: a stored "br" selects the zone whose code is "BR"; if nothing
        // matches, the result is null.
        return countriesList.firstOrNull { it.code.equals(globalSelectedCountry, ignoreCase = true) }
    }

    override fun isGlobalMultipleCountryNotSelected() =
        isGlobalWithMultipleCountry() && getCountrySelected() == null

    /**
     * A null configuration counts as zero zones, so none or one zone gives false and two or more
     * give true.
     */
    override fun isGlobalWithMultipleCountry() =
        (staConfigurationRepository.getConfigs()?.zones?.size ?: 0) > 1

    /**
     * Codes that are not in the current zones are ignored silently; a match is stored as the whole
     * CountryData object.
     */
    override fun setGlobalSelectedCountry(countryCode: String) {
        val countryData = staConfigurationRepository.getConfigs()?.zones?.firstOrNull {
            it.code.equals(countryCode, ignoreCase = true)
        } ?: return
        locationRepository.setGlobalSelectedCountry(countryData)
    }
}
