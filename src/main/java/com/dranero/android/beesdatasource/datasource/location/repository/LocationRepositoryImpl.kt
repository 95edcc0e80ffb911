/*
 * Stores the globally selected country as its code string in shared preferences and maps it back
 * to a Country on read. LocationRepositoryImplV2 uses the same preference key, so both classes
 * read and write one shared stored value.
 */
package com.dranero.android.beesdatasource.datasource.location.repository

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.location.models.sharedpreferences.Country

class LocationRepositoryImpl(private val sharedPreferencesProvider: SharedPreferencesProvider) : LocationRepository {

    override fun getGlobalSelectedCountry(): Country {
        val country = sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = GLOBAL_SELECTED_COUNTRY,
            defaultValue = null
        )
        // When nothing has been saved, null reaches this call, so the result then depends on how
        // Country.getByCode treats null.
        return Country.getByCode(country)
    }

    override fun setGlobalSelectedCountry(country: Country) {
        sharedPreferencesProvider.save(
            data = country.code,
            key = GLOBAL_SELECTED_COUNTRY
        )
    }

    companion object {
        private const val GLOBAL_SELECTED_COUNTRY = "global_selected_country"
    }
}
