/*
 * Implements the merge-accounts preferences contract over a SharedPreferencesProvider kept as a
 * private field.
 */
package com.dranero.android.beesdatasource.datasource.accountselection.providers

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider

class MergeAccountsSharedPrefsProviderImpl(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : MergeAccountsSharedPrefsProvider
