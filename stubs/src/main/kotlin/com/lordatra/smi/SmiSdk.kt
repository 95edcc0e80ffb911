// Stand-in for the SMI sponsored-data SDK (not served by any registry): no carrier is reached, so a started session reports it is unavailable.
package com.lordatra.smi

import android.content.Context

object SmiSdk {
    private var listener: SdStateChangeListener? = null
    private var userIdentifier: String = ""
    private var excludedDomains: List<String> = emptyList()

    fun initSponsoredData(context: Context, apiKey: String, listener: SdStateChangeListener?) {
        this.listener = listener
    }

    fun setUserIdentifier(userId: String) {
        userIdentifier = userId
    }

    fun setExcludedDomains(domains: List<String>) {
        excludedDomains = domains
    }

    fun startSponsoredData() {
        listener?.onChange(SmiResult(SD_NOT_AVAILABLE, "no sponsored-data carrier", userIdentifier))
    }

    fun stopSponsoredData() {
        listener?.onChange(SmiResult(SD_NOT_AVAILABLE, "stopped", userIdentifier))
    }

    const val SD_NOT_AVAILABLE = "SD_NOT_AVAILABLE"
}
