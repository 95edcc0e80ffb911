// Stand-in for the OneTrust headless SDK (not served by any registry): the consent UI events a listener receives.
package com.onetrust.otpublishers.headless.Public

abstract class OTEventListener {
    open fun onShowBanner() {}
    open fun onShowPreferenceCenter() {}
    open fun onPreferenceCenterAcceptAll() {}
    open fun onPreferenceCenterRejectAll() {}
    open fun allSDKViewsDismissed(interactionType: String) {}
}
