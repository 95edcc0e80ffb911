/*
 * Reads and writes the globally selected country code in shared preferences as a plain string,
 * without mapping it to a model.
 */
package com.dranero.android.beesdatasource.datasource.location.repository

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.location.models.CountryData

class LocationRepositoryImplV2(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : LocationRepositoryV2 {

    /**
     * Returns the stored string unchanged, or null when nothing has been saved under the key.
     */
    override fun getGlobalSelectedCountry(): String? {
        return sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = GLOBAL_SELECTED_COUNTRY,
            defaultValue = null
        )
    }

    override fun setGlobalSelectedCountry(countryData: CountryData) {
        sharedPreferencesProvider.save(
            data = countryData.code.lowercase(), key = GLOBAL_SELECTED_COUNTRY
        )
    }

    companion object {
        private const val GLOBAL_SELECTED_COUNTRY = "global_selected_country"
    }
}
