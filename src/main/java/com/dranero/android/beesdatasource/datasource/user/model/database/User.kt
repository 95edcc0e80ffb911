package com.dranero.android.beesdatasource.datasource.user.model.database

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/**
 * The signed-in user with the account and the multi-contract account they shop for now.
 */
data class User(
    val userID: String,
    val email: String? = null,
    val phone: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val username: String? = null,
    val country: String? = null,
    val accountIds: List<String>? = null,
    val currentAccount: Account? = null,
    val currentMultiContractAccount: MultiContractAccount? = null
)
