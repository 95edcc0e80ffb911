/*
 * Wraps the OneTrust headless SDK behind DataConsentApi, and startSdk has to run first. It stores
 * the params, starts the SDK, parses the purposes JSON from the success response and registers the
 * shared event listener. Each consent getter asks the SDK for the status of one category id. UI
 * methods open either SDK screens or app dialogs, chosen by feature flags, and some of them hand
 * consent options to the listener. Accept and reject push one consent value to every stored
 * purpose and its custom options, then save.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.dataconsent.listener.DataConsentEventListener
import com.dranero.android.sdk.dataconsent.model.Category
import com.dranero.android.sdk.dataconsent.model.Consent
import com.dranero.android.sdk.dataconsent.model.PurposeOT
import com.dranero.android.sdk.dataconsent.model.PurposesAndOptionsFromOTJson
import com.dranero.android.sdk.dataconsent.observer.DataConsentObserver
import com.dranero.android.sdk.dataconsent.view.CustomizeNotificationPreferences
import com.dranero.android.sdk.dataconsent.view.DialogCustomViewNotificationPreferences
import com.dranero.android.sdk.featureflag.provider.enums.DataConsentFeatureFlag
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

internal class DataConsentManager(
    private val configurationRepository: BeesConfigurationRepository,
    private val otPublishersSdk: OTPublishersHeadlessSDK,
    private val dataConsentListener: DataConsentEventListener,
    private val sdkFeatureFlags: FeatureFlagProvider,
) : DataConsentApi {

    override fun createObserver(context: Context, lifecycle: Lifecycle): DataConsentObserver {
        return DataConsentObserverFactory.create(context, lifecycle)
    }
    /**
     * Assigned only in startSdk, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var params: ConsentParams
    /**
     * Purposes from the last successful start. It starts empty, so accept or reject before a start
     * succeeds only calls saveConsent.
     */
    private var purposes: Array<PurposeOT>? = arrayOf()
    /**
     * The whole parsed response, kept for getPurposes. It stays null until a response parses, and
     * a failed parse keeps the previous value.
     */
    private var purposesJson: PurposesAndOptionsFromOTJson? = null

    /**
     * isFunctionalAllowed, isFunctionalConsented, isFunctionalGranted and isFunctionalEnabled all
     * read the FUNCTIONAL category, so they return the same status.
     */
    override val isFunctionalAllowed: Boolean
        get() = isCategoryConsented(Category.FUNCTIONAL)
    override val isPerformanceConsented: Boolean
        get() = isCategoryConsented(Category.PERFORMANCE)
    override val isFunctionalConsented: Boolean
        get() = isCategoryConsented(Category.FUNCTIONAL)
    override val isFunctionalGranted: Boolean
        get() = isCategoryConsented(Category.FUNCTIONAL)
    override val isTargetingConsented: Boolean
        get() = isCategoryConsented(Category.TARGETING)
    override val isSocialMediaConsented: Boolean
        get() = isCategoryConsented(Category.SOCIAL_MEDIA)
    override val isFunctionalEnabled: Boolean
        get() = isCategoryConsented(Category.FUNCTIONAL)
    override val shouldShowBanner: Boolean
        get() = otPublishersSdk.shouldShowBanner()

    /**
     * Converts the SDK's raw status for the category id through Consent.from. Each read calls the
     * SDK, and nothing is cached here.
     */
    private fun isCategoryConsented(category: Category): Boolean {
        val consentStatus = Consent.from(
            otPublishersSdk.getConsentStatusForGroupId(
                category.categoryId,
            ),
        )
        return consentStatus.isConsentGiven()
    }

    /**
     * Differs from showSetupUi only in the integer passed to setupUI and in not updating the
     * listener's consent options.
     */
    override fun showSetupBanner(fragmentActivity: FragmentActivity) {
        otPublishersSdk.setupUI(fragmentActivity, 0)
    }

    override fun showSetupUi(fragmentActivity: FragmentActivity, consentOptions: ConsentOptions?) {
        otPublishersSdk.setupUI(fragmentActivity, 1)

        // Hands the options to the same listener that startSdk registers with the SDK. A null
        // value is forwarded unchanged.
        dataConsentListener.setConsentOptions(consentOptions)
    }

    override fun showBannerUi(activity: FragmentActivity) {
        otPublishersSdk.showBannerUI(activity)
    }

    override fun showPreferenceCenter(activity: FragmentActivity, consentOptions: ConsentOptions?) {
        otPublishersSdk.showPreferenceCenterUI(activity)

        dataConsentListener.setConsentOptions(consentOptions)
    }

    override fun showConsentPurposes(activity: FragmentActivity) {
        // With the flag on, the app's own customize dialog replaces the SDK's purposes screen.
        if (sdkFeatureFlags.isFeatureEnabled(DataConsentFeatureFlag.API_NOTIFICATION_ENABLED)) {
            showCustomizePreferences(activity)
        } else {
            otPublishersSdk.showConsentPurposesUI(activity)
        }
    }

    override fun showCustomizePreferences(activity: FragmentActivity) {
        // Each call shows a new dialog instance under this tag.
        CustomizeNotificationPreferences.newInstance().show(activity.supportFragmentManager, "DIALOG_CUSTOMIZED_NOT_PREF")
    }

    override fun showPreferencesDialog(activity: FragmentActivity) {
        // The flag is read on every call and fixed into the dialog when it is created.
        val marketingUsageEnabled: Boolean = sdkFeatureFlags.isFeatureEnabled(
            DataConsentFeatureFlag.SHOW_MARKETING_USAGE_AGREEMENT,
        )

        val dialog = DialogCustomViewNotificationPreferences.newInstance(
            marketingUsageEnabled,
        )
        dialog.show(activity.supportFragmentManager, "DIALOG_NOT_PREF")
    }

    override fun acceptPurposes(activity: FragmentActivity, listIdsPurposes: List<String>) {
        // Grants every purpose stored from the last start, together with all of their custom
        // preference options.
        updateUcConsent(true)
    }

    override fun rejectPurposes(activity: FragmentActivity, listIdsPurposes: List<String>) {
        updateUcConsent(false)
    }

    /**
     * Returns false without calling the SDK when the id already matches the cached subject id.
     * Otherwise it returns the SDK's result.
     */
    override fun overrideUserIdentifier(userIdentifier: String): Boolean {
        return if (otPublishersSdk.otCache.dataSubjectIdentifier == userIdentifier) {
            false
        } else {
            val result = otPublishersSdk.overrideDataSubjectIdentifier(userIdentifier)
            if (result) {
                // Consent is saved under the new identifier only when the override succeeded.
                otPublishersSdk.saveConsent("Preference Center - Confirm")
            }
            result
        }
    }

    override fun getPurposes(): List<PurposeDisplayItem> {
        // Empty until a start response has parsed.
        val purposes = purposesJson ?: return emptyList()
        val locale = configurationRepository.getLocale()
        // Builds a language-country tag and lowercases it for the lookup, e.g. language "es" and
        // country "AR" give "es-ar".
        val lang = locale.language + "-" + locale.country
        // A null result from forDisplay is also mapped to an empty list.
        return purposes.forDisplay(lang.lowercase()) ?: emptyList()
    }

    private fun parseAndStorePurposes(responseData: String?) {
        // Any exception while parsing empties purposes but keeps the previous purposesJson. A null
        // response changes nothing.
        try {
            if (responseData != null) {
                val dataJson = Gson().fromJson(responseData, PurposesAndOptionsFromOTJson::class.java)
                purposes = dataJson.purposes()
                this.purposesJson = dataJson
            }
        } catch (e: Exception) {
            purposes = emptyArray()
        }
    }

    /**
     * Updates each purpose first, then every option of each of its custom preferences using the
     * option, preference and purpose ids. For example, one purpose with two preferences of two
     * options each makes five update calls and then one save.
     */
    private fun updateUcConsent(isConsented: Boolean) {
        // Null purposes skip everything, including the save, while an empty array still saves.
        purposes?.let {
            it.forEach { purposeOT ->
                otPublishersSdk.updateUCPurposeConsent(purposeOT.id, isConsented)
                purposeOT.customPreferences.forEach { customPreference ->
                    customPreference.customPreferenceOptions.forEach { option ->
                        otPublishersSdk.updateUCPurposeConsent(
                            option.id,
                            customPreference.id,
                            purposeOT.id,
                            isConsented,
                        )
                    }
                }
            }

            otPublishersSdk.saveConsent("UC Preference Center - Confirm")
        }
    }

    override fun startSdk(
        domainURL: String,
        domainId: String,
        params: ConsentParams,
        ui: ProfileSyncRequest?,
        callback: OTCallback,
    ) {
        this.params = params
        // Profile sync params are attached only when a sync request is given.
        val sdkParamsBuilder = params.toSdkParamsBuilder()
        ui?.let {
            sdkParamsBuilder.setProfileSyncParams(it.toSyncParams())
        }
        otPublishersSdk.startSDK(
            domainURL,
            domainId,
            params.toSdkParams(),
            sdkParamsBuilder.build(),
            object : OTCallback {
                // Purposes are parsed before the caller's callback runs, so getPurposes called
                // inside onSuccess already sees the new data.
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    parseAndStorePurposes(otSuccessResponse.responseData)
                    callback.onSuccess(otSuccessResponse)
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    callback.onFailure(otErrorResponse)
                }
            },
        )
        // Registered right after the start call is issued rather than after success, and
        // registered again on every startSdk call.
        otPublishersSdk.addEventListener(dataConsentListener)
    }
}
