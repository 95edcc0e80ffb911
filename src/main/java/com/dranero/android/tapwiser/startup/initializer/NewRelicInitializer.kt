/*
 * Creates the NewRelicManager from the Context after KoinInitializer has run.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.NewRelicManager

class NewRelicInitializer : Initializer<NewRelicManager> {

    override fun create(context: Context): NewRelicManager = NewRelicManager(context)

    /**
     * SdkOAuthInitializer depends on this, so it starts before the OAuth setup.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java
    )
}
