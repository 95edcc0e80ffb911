package com.dranero.android.beesdsm.components.toolbar.account

import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem

/** What a toolbar with an account switcher takes: the accounts, the chosen one, a cancelled choice. */
interface ToolbarAccounts {
    fun <T> setAccounts(list: List<AccountItem<T>>)

    fun <T> setAccountSelected(selected: AccountItem<T>)

    fun <T> updateSelectionCancelDialog(list: List<AccountItem<T>>)
}
