/*
 * Shows the account-information tab's four update actions and wires each one to the account hub.
 * The hub starts the update screens and, through the visibility setters, decides which actions
 * appear. setupListeners and the setters work on the fragment's view, so they only act once the
 * view exists; before that, or after it is gone, they do nothing.
 */
package com.dranero.android.accessmanagement.iam.ui.accountinfo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.android.accessmanagement.iam.R
import org.koin.java.KoinJavaComponent

/**
 * The identity service's account-information tab: the actions that change the user's name,
 * password, mobile phone and e-mail, each shown or hidden by the account hub.
 */
class IAMAccountInfoTabFragment : Fragment(R.layout.fragment_iam_account_info_tab) {

    /**
     * Registered as the fragment is built, because the result API needs registration before the
     * fragment starts; the empty callback drops whatever the update screen returns.
     */
    private val updateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** Each action opens its account update through the account hub's actions. */
    fun setupListeners() {
        // The account hub's actions are looked up from Koin on each call, so the tab keeps no
        // reference to them.
        val actions = KoinJavaComponent.get<MyAccountExternalActions>(MyAccountExternalActions::class.java)
        // Each click passes the same launcher, the hosting activity and the tab's REFERRAL tag; an
        // action view that can't be found gets no listener.
        action(R.id.nameActionTextView)?.setOnClickListener { actions.goToUpdateName(updateLauncher, requireActivity(), REFERRAL) }
        action(R.id.passwordActionTextView)?.setOnClickListener { actions.goToUpdatePassword(updateLauncher, requireActivity(), REFERRAL) }
        action(R.id.mobilePhoneActionTextView)?.setOnClickListener { actions.goToUpdatePhone(updateLauncher, requireActivity(), REFERRAL) }
        action(R.id.emailActionTextView)?.setOnClickListener { actions.goToUpdateEmail(updateLauncher, requireActivity(), REFERRAL) }
    }

    fun changeNameActionTextViewVisibility(isVisible: Boolean) = show(R.id.nameActionTextView, isVisible)

    fun changePasswordActionTextViewVisibility(isVisible: Boolean) = show(R.id.passwordActionTextView, isVisible)

    fun changeMobilePhoneActionTextViewVisibility(isVisible: Boolean) = show(R.id.mobilePhoneActionTextView, isVisible)

    fun changeEmailActionTextViewVisibility(isVisible: Boolean) = show(R.id.emailActionTextView, isVisible)

    private fun action(id: Int): TextView? = view?.findViewById(id)

    /**
     * GONE rather than INVISIBLE, so a hidden action leaves no empty row in the layout.
     */
    private fun show(id: Int, isVisible: Boolean) {
        action(id)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private companion object {
        const val REFERRAL = "account_info"
    }
}
