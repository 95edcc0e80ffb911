/*
 * Supplies a ViewModelOwner for one fragment on demand.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreHolderProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * The fragment is both the store owner and the saved-state registry owner, so view models are
     * scoped to it.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
