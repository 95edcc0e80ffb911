/*
 * Contract for keeping one AccountInfo in shared preferences: read it (possibly absent), overwrite
 * it, or delete it.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.providers

import com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences.AccountInfo

interface AccountInfoSharedPreferencesProvider {

    fun getAccountInfo(): AccountInfo?

    fun saveAccountInfo(accountInfo: AccountInfo)

    fun removeAccountInfo()

}
