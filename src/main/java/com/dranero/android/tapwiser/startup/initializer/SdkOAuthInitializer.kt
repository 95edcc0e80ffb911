/*
 * Creates the SdkOAuthManager from the Context; MultiLanguageInitializer depends on it.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.SdkOAuthManager

class SdkOAuthInitializer : Initializer<SdkOAuthManager> {
    override fun create(context: Context): SdkOAuthManager  = SdkOAuthManager(context)

    /**
     * The New Relic setup, and through it Koin, must finish before this.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        NewRelicInitializer::class.java
    )
}
