/*
 * Builds a Koin ViewModelOwner that uses one fragment as both the view-model store owner and the
 * saved-state registry owner, which ties view models to that fragment's lifetime.
 */
package com.dranero.android.deals.features.topdeals.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

public class TopDealsFragmentViewModelOwner(
    fragment: Fragment
) : (() -> ViewModelOwner) {
    private val fragment: Fragment

    init {
        this.fragment = fragment
    }

    public override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(this.fragment, this.fragment)
    }
}
