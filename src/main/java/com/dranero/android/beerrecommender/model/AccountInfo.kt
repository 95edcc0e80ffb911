package com.dranero.android.beerrecommender.model

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/** The account that the recommender's events name: its id and the user's country. */
data class AccountInfo(
    val accountId: String,
    val country: String? = null
)

fun Account.toAccountInfo(country: String? = null): AccountInfo = AccountInfo(accountId, country)

fun MultiContractAccount.toAccountInfo(country: String? = null): AccountInfo = AccountInfo(accountId, country)
