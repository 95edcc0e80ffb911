package com.dranero.android.sdk.dataconsent.listener

import com.onetrust.otpublishers.headless.Public.OTEventListener
import unnamed.ConsentOptions

/**
 * Receives the consent platform's UI events; when its views close, the options of the last
 * preferences shown are told (once).
 */
class DataConsentEventListener : OTEventListener() {

    private var consentOptions: ConsentOptions? = null

    fun setConsentOptions(consentOptions: ConsentOptions?) {
        this.consentOptions = consentOptions
    }

    override fun allSDKViewsDismissed(interactionType: String) {
        consentOptions?.onPreferencesClosed?.invoke()
        consentOptions = null
    }
}
