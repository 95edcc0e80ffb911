/*
 * Wraps a Fragment as a Koin ViewModelOwner.
 */
package com.dranero.fintech.credit.presentation.root.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

internal class CreditRootFragmentStoreLambda(private val viewModelOwner: Fragment) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The same fragment acts as both the ViewModelStore owner and the saved-state owner.
        return ViewModelOwner.Companion.from(
            this.viewModelOwner,
            this.viewModelOwner,
        )
    }
}
