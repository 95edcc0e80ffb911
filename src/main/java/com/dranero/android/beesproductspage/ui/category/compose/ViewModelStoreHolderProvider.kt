/*
 * Builds a Koin ViewModelOwner that uses the same fragment as both the ViewModelStore owner and
 * the saved-state registry owner, creating a new one on each call.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Lambda to provide ViewModelOwner instance
 */
class ViewModelStoreHolderProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
