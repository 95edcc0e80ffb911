/*
 * Menu cell that is always shown. A click sends the host's NavController to the personal
 * information fragment by its destination id, and the deep-link direction is ignored.
 */
package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import unnamed.navigateToId

/** The user's personal information. */
class PersonalInformationViewModel(
    private val navController: NavController,
) : MyAccountCellViewModel(R.string.my_account_personal_information) {

    override fun isShown(): Boolean = true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        navController.navigateToId(R.id.personalInfoFragment)
    }
}
