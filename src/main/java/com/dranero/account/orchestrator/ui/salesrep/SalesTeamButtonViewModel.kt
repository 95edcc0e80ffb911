/*
 * load() takes the first emission of the current account and keeps its sales representative's name
 * and phone. isShown, isEnabled, label and onClick read only those two fields. Before load() runs,
 * both are empty, so the cell stays hidden.
 */
package com.dranero.account.orchestrator.ui.salesrep

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.account_info.core.usecase.GetCurrentAccountUseCase
import kotlinx.coroutines.flow.first

/** The sales team: a call to the current account's (first) sales representative. */
class SalesTeamButtonViewModel(
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
) : MyAccountCellViewModel(R.string.my_account_sales_team) {

    private var name = ""
    private var phone = ""

    override suspend fun load() {
        val representative = getCurrentAccountUseCase.getAccount().first().salesRepresentative
        name = representative.name.orEmpty()
        phone = representative.phone.orEmpty()
    }

    override fun isShown(): Boolean = name.isNotEmpty()

    /**
     * A representative with a name but no phone is shown but disabled.
     */
    override fun isEnabled(): Boolean = phone.isNotEmpty()

    override fun label(context: Context): String = context.getString(R.string.my_account_sales_team, name)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
