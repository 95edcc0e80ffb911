package com.dranero.android.tapwiser.ui

import androidx.activity.ComponentActivity
import unnamed.ViewModelStoreHolder

/**
 * Both arguments to create come from the one activity given here.
 */
class ViewModelStoreHolderProvider(private val activity: ComponentActivity) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(activity, activity)
}
