/*
 * load() fills the card's state: the account name, the sales reps that have a non-empty name, and
 * the number of accounts. isShown needs a name and isEnabled needs more than one account. onClick
 * does nothing unless enabled; otherwise it tracks "change_account" and then opens the POC tray.
 */
package com.dranero.account_info.ui.account_info_card

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.core.usecase.GetAccountsQuantityUseCase
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.account_info.core.usecase.GetCurrentAccountUseCase
import kotlinx.coroutines.flow.first
import unnamed.NormalizedSalesRepAndSupervisor

/**
 * The hub's account card: the current account and its sales representatives (with their
 * supervisors); with more than one account it opens the POC tray to change it.
 */
class AccountInfoCardViewModel(
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val getAccountsQuantityUseCase: GetAccountsQuantityUseCase,
    private val tracker: MyAccountTracker,
) : MyAccountCellViewModel(R.string.my_account_account_card, "/customer/account") {

    private var accountName = ""
    private var salesReps: List<NormalizedSalesRepAndSupervisor> = emptyList()
    private var accountsQuantity = 0

    override suspend fun load() {
        val account = getCurrentAccountUseCase.getAccountWithSalesRepList().first()
        accountName = account.name.orEmpty()
        // Reps without a name are dropped, so the label never prints a role line with nothing
        // after the colon.
        salesReps = account.salesReps.filter { it.name.isNotEmpty() }
        accountsQuantity = getAccountsQuantityUseCase()
    }

    override fun isShown(): Boolean = accountName.isNotEmpty()

    /**
     * With exactly one account, or zero before load(), the card is disabled because there is
     * nothing to switch to.
     */
    override fun isEnabled(): Boolean = accountsQuantity > 1

    /**
     * Example: one rep with role "R1" and name "N1" gives the formatted title line, a newline,
     * then "R1: N1".
     */
    override fun label(context: Context): String =
        (listOf(context.getString(R.string.my_account_account_card, accountName)) +
            salesReps.map { "${it.role}: ${it.name}" }).joinToString("\n")

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        if (!isEnabled()) return
        tracker.trackOptionClicked("change_account")
        myAccountExternalActions.openPoCTray()
    }
}
