/*
 * Records when a popup was last displayed, keyed directly by account number and stored as epoch
 * milliseconds through the inherited long accessors.
 */
package com.dranero.android.beerrecommender.prefs

import android.content.Context

import java.util.Date

import unnamed.PreferenceService

class RecommenderPrefsHelper(context: Context) : PreferenceService(context) {
    override fun providePreferencesString(): String = "com.dranero.android.beerrecommender"

    fun getLastDatePopupDisplayed(accountNumber: String): Date =
        Date(getLong(accountNumber, 0))

    fun saveDatePopupDisplayed(accountNumber: String, date: Date) {
        putLong(accountNumber, date.time)
    }
}
