/*
 * Builds the settings page in code: a vertical list with one button for each option the view model
 * allows, in its order, then a version line, all inside a ScrollView. Each button, and the
 * one-time notification jump in onResume, goes through open(). open() first lets the view model
 * track the click, then dispatches to the external actions. Results from the language and
 * delete-account flows arrive at a launcher whose callback ignores them.
 */
package com.dranero.account.orchestrator.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The settings page (the plain, hub and hexa DSM settings destinations): one entry an option,
 * each through the account hub's external actions, and the app's version; opened with
 * "showNotification" it goes on to the notification preferences, once.
 */
class SettingsFragment : Fragment() {

    private val viewModel: SettingsViewModel by viewModel()
    private val myAccountExternalActions: MyAccountExternalActions by inject()
    /**
     * Registered as a field initializer, so registration happens during initialization, as the
     * Activity Result API requires. The empty callback discards every result.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        viewModel.options().forEach { option ->
            list.addView(Button(inflater.context).apply {
                // getValue throws if an option has no entry in titles, so every new Option needs a
                // title here.
                text = getString(titles.getValue(option))
                setOnClickListener { open(option) }
            })
        }
        // When reading the version failed, the view model returns an empty string, and the line
        // shows the format text with an empty version.
        list.addView(TextView(inflater.context).apply { text = getString(R.string.my_account_settings_version, viewModel.version()) })
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onResume() {
        super.onResume()
        // The key is removed before opening, so coming back to this fragment does not reopen
        // notifications. A missing arguments bundle or an absent key reads as false.
        if (arguments?.getBoolean(SHOW_NOTIFICATION) == true) {
            arguments?.remove(SHOW_NOTIFICATION)
            open(SettingsViewModel.Option.NOTIFICATIONS)
        }
    }

    private fun open(option: SettingsViewModel.Option) {
        viewModel.onOptionClicked(option, requireContext())
        // RATE_APP needs no action here, because onOptionClicked has already opened the rate
        // review for it.
        when (option) {
            SettingsViewModel.Option.LANGUAGE -> myAccountExternalActions.goToChangeLanguage(resultLauncher, this)
            SettingsViewModel.Option.NOTIFICATIONS -> myAccountExternalActions.goToNotifications(requireActivity())
            SettingsViewModel.Option.TERMS_AND_CONDITIONS ->
                myAccountExternalActions.openAbout(this, MyAccountTracker.SettingsOptionsEnum.TERMS_AND_CONDITIONS)
            SettingsViewModel.Option.PRIVACY_POLICY ->
                myAccountExternalActions.openAbout(this, MyAccountTracker.SettingsOptionsEnum.PRIVACY_POLICY)
            SettingsViewModel.Option.ACCESSIBILITY_STATEMENT ->
                myAccountExternalActions.openAbout(this, MyAccountTracker.SettingsOptionsEnum.ACCESSIBILITY_STATEMENT)
            SettingsViewModel.Option.DELETE_ACCOUNT -> myAccountExternalActions.goToDeleteAccount(resultLauncher, this)
            SettingsViewModel.Option.SIGN_OUT -> myAccountExternalActions.signOut(requireActivity())
            SettingsViewModel.Option.RATE_APP -> Unit
        }
    }

    private companion object {
        const val SHOW_NOTIFICATION = "showNotification"
        val titles = mapOf(
            SettingsViewModel.Option.LANGUAGE to R.string.my_account_settings_language,
            SettingsViewModel.Option.NOTIFICATIONS to R.string.my_account_settings_notifications,
            SettingsViewModel.Option.TERMS_AND_CONDITIONS to R.string.my_account_settings_terms,
            SettingsViewModel.Option.PRIVACY_POLICY to R.string.my_account_settings_privacy,
            SettingsViewModel.Option.ACCESSIBILITY_STATEMENT to R.string.my_account_settings_accessibility,
            SettingsViewModel.Option.RATE_APP to R.string.my_account_settings_rate_app,
            SettingsViewModel.Option.DELETE_ACCOUNT to R.string.my_account_settings_delete_account,
            SettingsViewModel.Option.SIGN_OUT to R.string.my_account_settings_sign_out,
        )
    }
}
