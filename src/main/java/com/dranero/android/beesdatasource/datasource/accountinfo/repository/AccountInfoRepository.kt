/*
 * Single entry point for account info: the remote configuration alongside the locally stored
 * AccountInfo, which callers can read, save or remove.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.repository

import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoConfigs
import com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences.AccountInfo

interface AccountInfoRepository {

    fun getConfigs(): AccountInfoConfigs?

    fun getAccountInfo(): AccountInfo?

    fun saveAccountInfo(accountInfo: AccountInfo)

    fun removeAccountInfo()
    
}
