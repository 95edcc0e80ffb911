package com.dranero.android.sdk.dataconsent.observer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Follows a screen's lifecycle for the consent SDK, leaving it when the screen is destroyed. */
class DataConsentObserver(
    val context: Context,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }
}
