/*
 * Lifecycle observer whose create and destroy callbacks each throw NullPointerException, so any
 * lifecycle it observes throws on those events.
 */
package com.dranero.android.browsecommons.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class FragmentViewBindingDelegateObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
