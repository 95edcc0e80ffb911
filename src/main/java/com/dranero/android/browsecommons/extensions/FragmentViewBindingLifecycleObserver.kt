/*
 * Lifecycle observer that passes null for both arguments to ViewBindingDelegates.setBinding when
 * its owner is destroyed, and ignores other events.
 */
package com.dranero.android.browsecommons.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import unnamed.ViewBindingDelegates

internal class FragmentViewBindingLifecycleObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        ViewBindingDelegates.setBinding(null, null)
    }
}
