// Stand-in for the OneTrust headless SDK (not served by any registry): consent choices are kept in the app's preferences; with no consent server here the banner and preference centre are a plain accept/reject dialog.
package com.onetrust.otpublishers.headless.Public

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val listeners = mutableListOf<OTEventListener>()
    private val pending = mutableMapOf<String, Boolean>()

    /** The data subject (user) whose consent is kept. */
    val otCache: OTCache = OTCache()

    fun startSDK(
        storageLocation: String,
        domainIdentifier: String,
        languageCode: String,
        otSdkParams: OTSdkParams?,
        callback: OTCallback,
    ) {
        otSdkParams?.profileSyncParams?.identifier?.let { otCache.dataSubjectIdentifier = it }
        // No purposes come from a server here: the response carries no data.
        callback.onSuccess(OTResponse("OneTrust", 200, "Consent kept on this device", null))
    }

    fun addEventListener(listener: OTEventListener) {
        if (listener !in listeners) listeners += listener
    }

    /** True until a consent choice has been saved. */
    fun shouldShowBanner(): Boolean = !prefs.contains(KEY_SAVED)

    /** 1 given, 0 not given, -1 not collected yet. */
    fun getConsentStatusForGroupId(groupId: String): Int =
        prefs.getInt(KEY_GROUP + groupId, prefs.getInt(KEY_ALL, -1))

    fun overrideDataSubjectIdentifier(identifier: String): Boolean {
        if (identifier.isBlank()) return false
        otCache.dataSubjectIdentifier = identifier
        return true
    }

    fun updateUCPurposeConsent(purposeId: String, consent: Boolean) {
        pending[purposeId] = consent
    }

    fun updateUCPurposeConsent(optionId: String, customPreferenceId: String, purposeId: String, consent: Boolean) {
        pending["$purposeId/$customPreferenceId/$optionId"] = consent
    }

    fun saveConsent(interactionType: String) {
        val editor = prefs.edit().putString(KEY_SAVED, interactionType)
        pending.forEach { (id, consent) -> editor.putInt(KEY_GROUP + id, if (consent) 1 else 0) }
        editor.apply()
        pending.clear()
    }

    /** 0 shows the banner, 1 the preference centre, each only while no choice is saved. */
    fun setupUI(activity: FragmentActivity, uiType: Int) {
        if (shouldShowBanner()) {
            if (uiType == 0) showBannerUI(activity) else showPreferenceCenterUI(activity)
        }
    }

    fun showBannerUI(activity: FragmentActivity) = showChoice(activity, banner = true)

    fun showPreferenceCenterUI(activity: FragmentActivity) = showChoice(activity, banner = false)

    fun showConsentPurposesUI(activity: FragmentActivity) = showChoice(activity, banner = false)

    private fun showChoice(activity: FragmentActivity, banner: Boolean) {
        listeners.forEach { if (banner) it.onShowBanner() else it.onShowPreferenceCenter() }
        AlertDialog.Builder(activity)
            .setMessage("Allow this app to use your data for performance, functional, targeting and social-media purposes?")
            .setPositiveButton(android.R.string.ok) { _, _ -> saveAll(true, banner) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> saveAll(false, banner) }
            .setOnDismissListener { listeners.forEach { it.allSDKViewsDismissed(if (banner) "Banner" else "Preference Center") } }
            .show()
    }

    private fun saveAll(consent: Boolean, banner: Boolean) {
        prefs.edit().putInt(KEY_ALL, if (consent) 1 else 0).apply()
        saveConsent(if (banner) "Banner - Confirm" else "Preference Center - Confirm")
        listeners.forEach {
            if (consent) it.onPreferenceCenterAcceptAll() else it.onPreferenceCenterRejectAll()
        }
    }

    class OTCache {
        var dataSubjectIdentifier: String? = null
            internal set
    }

    private companion object {
        const val PREFS = "onetrust_consent"
        const val KEY_SAVED = "saved"
        const val KEY_ALL = "all"
        const val KEY_GROUP = "group:"
    }
}
