package com.dranero.fintech.credit.infrastructure.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Koin view model of the navigation graph [navGraphId] (its back stack entry's store), so
 * every screen of that graph shares one instance while the graph is on the back stack.
 */
inline fun <reified VM : ViewModel> Fragment.koinNavGraphViewModel(@IdRes navGraphId: Int): Lazy<VM> =
    viewModel(owner = { ViewModelOwner.from(findNavController().getBackStackEntry(navGraphId)) })
