/*
 * Supplies a fresh ViewModelOwner on each call, with the held fragment acting as both its store
 * owner and its state registry owner.
 */
package com.dranero.android.fintech.invoice.presentation.reorder.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ReorderFragmentViewModelStoreHolder(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
