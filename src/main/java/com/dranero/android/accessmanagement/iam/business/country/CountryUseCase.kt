package com.dranero.android.accessmanagement.iam.business.country

/**
 * The country the app runs for.
 */
interface CountryUseCase {
    /** The country's name in the app's language, e.g. "Argentina". */
    val countryName: String
}
