package com.dranero.android.tapwiser.ui.countryselection

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Nothing is cached here; each invocation calls create again with the same activity.
 */
class ActivityViewModelStoreHolder(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {

    // The activity serves both as the store owner and as the state registry owner.
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
