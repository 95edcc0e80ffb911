/*
 * Creates the SponsorshipManager, which takes no arguments, at the end of the deeplink chain.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.SponsorshipManager

class SponsorshipInitializer : Initializer<SponsorshipManager> {

    override fun create(context: Context): SponsorshipManager = SponsorshipManager()

    /**
     * Runs after DeeplinkInitializer, so the deeplink and Koin setup are done first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DeeplinkInitializer::class.java
    )
}
