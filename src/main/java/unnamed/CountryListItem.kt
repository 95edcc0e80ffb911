package unnamed

import com.dranero.android.beesdatasource.datasource.location.models.CountryData

/** One row of the country list. */
data class CountryListItem(val country: CountryData, val isSelected: Boolean)
