/*
 * Signs the seed user-1 in on the acc-1 account of vendor-1, optionally with a multi-contract
 * account. Before that it constructs SdkFeatureFlagsManager and calls segmentReady on the rule.
 */
package com.dranero.android.rewards

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
import kotlinx.coroutines.runBlocking

/** The seed user signed in on the Corner shop account (acc-1 of vendor-1), with [multiContractAccount] if given. */
fun SdkKoinRule.signInCornerShop(multiContractAccount: MultiContractAccount? = null) {
    SdkFeatureFlagsManager()
    segmentReady()
    runBlocking {
        // runBlocking makes the stored user visible before the function returns, so callers can
        // query at once.
        koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1", currentAccount = Account("acc-1", name = "Corner shop", vendorId = "vendor-1"),
                currentMultiContractAccount = multiContractAccount
            )
        )
    }
}
