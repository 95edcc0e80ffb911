package com.dranero.android.tapwiser.ui

import androidx.activity.ComponentActivity


import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Wraps the activity as a Koin ViewModelOwner, using it as both store owner and state-registry
 * owner.
 */
class ViewModelStoreHolderFactory(private val activity: ComponentActivity) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
