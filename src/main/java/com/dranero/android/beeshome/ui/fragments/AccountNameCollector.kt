/*
 * Listens for account updates and shows the account's name as the title of the home fragment's
 * toolbar.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import kotlinx.coroutines.flow.FlowCollector

class AccountNameCollector(private val fragment: HomeFragment) : FlowCollector<Account?> {
    override suspend fun emit(account: Account?) {
        // A null account, or a null name, sets an empty title. If the fragment has no toolbar, the
        // title is not set.
        fragment.getBeesToolbar()?.setTitle(account?.name ?: "")
    }
}
