/*
 * Supplies a ViewModelOwner that uses the given fragment both as the store owner and as the
 * saved-state registry owner.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class RouterViewModelStoreProvider constructor(
    private val owner: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(owner, owner)
    }
}
