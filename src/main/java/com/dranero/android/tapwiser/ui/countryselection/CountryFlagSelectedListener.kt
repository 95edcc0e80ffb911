/*
 * Hands a tapped country flag on to the activity's onCountryFlagClick, as a function value.
 */
package com.dranero.android.tapwiser.ui.countryselection

import com.dranero.android.beesdatasource.datasource.location.models.CountryData

internal class CountryFlagSelectedListener(
    private val activity: CountrySelectionActivity
) : (CountryData) -> Unit {

    override fun invoke(country: CountryData) {
        activity.onCountryFlagClick(country)
    }
}
