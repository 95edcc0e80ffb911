package com.dranero.android.tapwiser.ui

import androidx.activity.ComponentActivity

import kotlin.jvm.functions.Function0

import unnamed.ViewModelStoreHolder

/**
 * The activity fills both holder arguments, so the holder belongs wholly to it.
 */
class ViewModelStoreHolderFactory(private val activity: ComponentActivity) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder.create(activity, activity)
    }
}
