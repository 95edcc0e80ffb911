/*
 * Holds a country code with its primary language code, parcelable for Android.
 */
package com.dranero.android.beesdatasource.datasource.location.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryData(val code: String, val primaryLanguageCode: String) : Parcelable
