/*
 * A suspend read of the user's plain accounts, returned as a list of Account.
 */
package com.dranero.android.beesdatasource.datasource.account.repository

import com.dranero.android.beesdatasource.datasource.account.model.Account

/**
 * The user's plain (single-contract) accounts.
 */
interface AccountRepository {
    suspend fun getAccounts(): List<Account>
}
