/*
 * Supplies a Koin ViewModelOwner that uses the same fragment as both view model store owner and
 * saved state registry owner.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelStoreHolderProvider(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
