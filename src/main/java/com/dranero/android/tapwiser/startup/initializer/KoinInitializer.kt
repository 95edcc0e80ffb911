/*
 * Creates the KoinManager from the Context; it is the root of this startup graph.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.tapwiser.startup.manager.KoinManager

class KoinInitializer : Initializer<KoinManager> {

    override fun create(context: Context): KoinManager = KoinManager(context)

    /**
     * Empty so it can run first; every other initializer here leads back to it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
