package com.dranero.android.beesdatasource.datasource.accountselection.providers

/**
 * The merge-accounts state kept in the app's preferences.
 */
interface MergeAccountsSharedPrefsProvider
