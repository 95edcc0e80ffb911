/*
 * Reads and saves the country chosen for the whole app; reading returns Country?, so callers must
 * handle null.
 */
package com.dranero.android.beesdatasource.datasource.location.repository

import com.dranero.android.beesdatasource.datasource.location.models.sharedpreferences.Country

interface LocationRepository {
    fun getGlobalSelectedCountry(): Country?
    fun setGlobalSelectedCountry(country: Country)
}
