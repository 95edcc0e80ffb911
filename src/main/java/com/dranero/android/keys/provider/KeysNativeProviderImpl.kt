/*
 * Implements AppSecrets with every secret getter bound to a native function. The companion's
 * initializer loads the native library when the class is first initialized, which happens before
 * any getter can run.
 */
package com.dranero.android.keys.provider

import unnamed.AppLogger
import unnamed.AppSecrets

// Secret values are supplied by the native "keys-lib" library.
class KeysNativeProviderImpl: AppSecrets {
    override external fun cryptoKey(): String
    override external fun cryptoIV(): String
    override external fun newRelicToken(): String
    override external fun segmentAnalyticsKey(): String
    override external fun zendeskMessageApiKey(): String
    override external fun brazeApiKey(): String
    override external fun brazeFcmSenderId(): String
    override external fun dataConsentApiKey(): String
    override external fun locationApiKey(): String
    override external fun optimizelyToken(): String
    override external fun sponsorshipApiKey(): String

    companion object {
        init {
            try {
                // If loading fails, the error is only logged and the class still initializes, so a
                // later call to any external getter throws UnsatisfiedLinkError instead.
                System.loadLibrary("keys-lib")
            } catch (error: UnsatisfiedLinkError) {
                AppLogger.logError(error)
            }
        }
    }
}
