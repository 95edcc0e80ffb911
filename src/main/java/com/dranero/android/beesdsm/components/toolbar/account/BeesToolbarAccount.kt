/*
 * Keeps the account list, fills a single-choice adapter from it and shows the selected account's
 * title on a text view. init must be called to attach the view; accounts set earlier are kept and
 * shown at that point. A choice from the dialog marks the chosen item selected by id, refreshes
 * the view and adapter, then calls the callback.
 */
package com.dranero.android.beesdsm.components.toolbar.account

import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem

/**
 * The toolbar's account switcher: the account line shows the chosen account; tapping it (with
 * more than one account) opens a list to choose another, which is reported to [init]'s callback.
 */
class BeesToolbarAccount : ToolbarAccounts {

    private var accountView: TextView? = null
    private var onAccountSelected: (AccountItem<*>) -> Unit = {}
    private var adapter: ArrayAdapter<AccountItem<*>>? = null
    private var accounts: List<AccountItem<*>> = emptyList()

    fun init(accountView: TextView, onAccountSelected: (AccountItem<*>) -> Unit) {
        this.accountView = accountView
        this.onAccountSelected = onAccountSelected
        adapter = ArrayAdapter(accountView.context, android.R.layout.simple_list_item_single_choice, mutableListOf())
        // With one account or none, a tap does nothing.
        accountView.setOnClickListener { if (accounts.size > 1) showSelection() }
        showAccounts(accounts)
    }

    fun getAccountSpinnerAdapter(): ArrayAdapter<AccountItem<*>>? = adapter

    override fun <T> setAccounts(list: List<AccountItem<T>>) = showAccounts(list)

    private fun showAccounts(list: List<AccountItem<*>>) {
        accounts = list
        adapter?.run {
            clear()
            addAll(list)
        }
        // Only the first selected item is shown; with none selected, the text stays as it was.
        list.firstOrNull { it.isSelected }?.let { show(it) }
    }

    override fun <T> setAccountSelected(selected: AccountItem<T>) {
        // Selection is matched by id, so exactly the items sharing the chosen id end up selected.
        showAccounts(accounts.map { item -> copySelected(item, item.id == selected.id) })
    }

    /** A cancelled choice: the list goes back to the given accounts and their selection. */
    override fun <T> updateSelectionCancelDialog(list: List<AccountItem<T>>) = setAccounts(list)

    private fun show(item: AccountItem<*>) {
        accountView?.text = item.title
    }

    private fun showSelection() {
        val view = accountView ?: return
        val current = adapter ?: return
        // The checked row is the first selected account, or -1 when none is selected, which checks
        // no row; each row shows its item's title through toString.
        AlertDialog.Builder(view.context)
            .setSingleChoiceItems(current, accounts.indexOfFirst { it.isSelected }) { dialog, which ->
                val chosen = accounts[which]
                setAccountSelected(chosen)
                onAccountSelected(chosen)
                dialog.dismiss()
            }
            .show()
    }

    private fun <T> copySelected(item: AccountItem<T>, selected: Boolean): AccountItem<T> = item.copy(isSelected = selected)
}
