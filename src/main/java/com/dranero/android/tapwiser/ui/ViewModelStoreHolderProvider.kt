/*
 * Supplies a Koin ViewModelOwner built by passing the same activity as both arguments of
 * ViewModelOwner.from.
 */
package com.dranero.android.tapwiser.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreHolderProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
