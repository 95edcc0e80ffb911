/*
 * Helpers for showing country flags. They pick a grid column count for a list of countries, turn a
 * country code into a lowercase flag key, look up the drawable named after that key, and build a
 * display name from the same key.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.dranero.account_selection.ext.capitalizeFirstChar
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.tapwiser.exceptions.UnsupportedCountryException
import java.util.Locale

/**
 * Lists shorter than 5 use their own size, so an empty list gives 0. Longer lists take the first
 * of 5, 4, 3 or 2 that divides the size: 12 gives 4, and 7 matches none and stays 5.
 */
fun List<CountryData>.columnCountFor(): Int {
    var flagColumns = this.size
    if (flagColumns >= 5) {
        // set max 5 per row
        flagColumns = 5
        if (this.size % 5 == 0) return flagColumns
        if (this.size % 4 == 0) {
            flagColumns = 4
            return flagColumns
        }
        if (this.size % 3 == 0) {
            flagColumns = 3
            return flagColumns
        }
        if (this.size % 2 == 0) {
            flagColumns = 2
            return flagColumns
        }
    }
    return flagColumns
}

fun CountryData.getFlagCode(): String {
    return when (code) {
        "UK" -> "gb"
        "ES" -> "ic"
        else -> code.lowercase()
    }
}

@SuppressLint("DiscouragedApi")
fun CountryData.getFlagResourceId(context: Context): Int {
    val packageName = context.packageName
    val resourceId = context.resources.getIdentifier("${getFlagCode()}_flag", "drawable", packageName)
    // getIdentifier returns 0 when no drawable has that name, so a code with no flag throws
    // instead of returning an invalid id.
    if (resourceId == 0) {
        throw UnsupportedCountryException("No flag resource available for country $this")
    }
    return resourceId
}

fun CountryData.getCountryName(): String = Locale("", getFlagCode()).displayCountry.capitalizeFirstChar()
