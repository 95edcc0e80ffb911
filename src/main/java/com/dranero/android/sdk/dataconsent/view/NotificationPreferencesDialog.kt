/*
 * Builds a consent dialog from the purposes the injected DataConsentApi returns. Each purpose
 * becomes a title-and-description block, and the blocks are joined with blank lines. Accept or
 * reject passes every purpose id, with the hosting activity, to the API. Subclasses change only
 * the message text, through message().
 */
package com.dranero.android.sdk.dataconsent.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranero.android.tapwiser.argentina.R
import org.koin.android.ext.android.inject
import unnamed.DataConsentApi

/**
 * The consent purposes with their descriptions; the user accepts or rejects them all.
 */
abstract class NotificationPreferencesDialog : DialogFragment() {

    private val dataConsentApi: DataConsentApi by inject()

    protected open fun message(purposes: String): String = purposes

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val purposes = dataConsentApi.getPurposes()
        // The ids are collected once here, so both buttons act on exactly the purposes shown in
        // the text.
        val ids = purposes.map { it.id }
        // For example, purposes A (description a) and B (description b) give "A\na\n\nB\nb".
        val text = purposes.joinToString("\n\n") { "${it.title}\n${it.description}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.data_consent_notification_preferences_title)
            .setMessage(message(text))
            .setPositiveButton(R.string.data_consent_accept) { _, _ ->
                dataConsentApi.acceptPurposes(requireActivity(), ids)
            }
            .setNegativeButton(R.string.data_consent_reject) { _, _ ->
                dataConsentApi.rejectPurposes(requireActivity(), ids)
            }
            .create()
    }
}

/** The purposes to customise, shown when the API notification flag is on. */
class CustomizeNotificationPreferences : NotificationPreferencesDialog() {
    companion object {
        fun newInstance() = CustomizeNotificationPreferences()
    }
}

/** The notification preferences, with the marketing-usage agreement when its flag is on. */
class DialogCustomViewNotificationPreferences : NotificationPreferencesDialog() {

    /**
     * requireArguments throws when the fragment has no arguments, so instances should come from
     * newInstance.
     */
    override fun message(purposes: String): String =
        if (requireArguments().getBoolean(MARKETING_USAGE_ENABLED)) {
            purposes + "\n\n" + getString(R.string.data_consent_marketing_usage_agreement)
        } else {
            purposes
        }

    companion object {
        private const val MARKETING_USAGE_ENABLED = "marketing_usage_enabled"

        /**
         * The flag goes into the fragment arguments, so it is still there after Android recreates
         * the fragment.
         */
        fun newInstance(marketingUsageEnabled: Boolean) = DialogCustomViewNotificationPreferences().apply {
            arguments = Bundle().apply { putBoolean(MARKETING_USAGE_ENABLED, marketingUsageEnabled) }
        }
    }
}
