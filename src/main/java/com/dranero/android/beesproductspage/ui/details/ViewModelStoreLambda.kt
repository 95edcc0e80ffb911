/*
 * Builds the Koin ViewModelOwner for a fragment and serves as the owner supplier in view-model
 * lookups.
 */
package com.dranero.android.beesproductspage.ui.details

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreLambda(private val fragment: Fragment)  : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The same fragment is given as both the store owner and the saved-state registry owner.
        return ViewModelOwner.Companion.from(
            fragment, fragment
        )
    }
}
