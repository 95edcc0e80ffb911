package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.r
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import org.koin.androidx.viewmodel.ext.android.a
import unnamed.Qualifier2

/**
 * Obtains DsmHomeViewModel through Koin's a(...), forwarding fragment, qualifier, state, owner and
 * parameters as given, typed as r.
 */
class DsmHomeViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier2?, private val state: (() -> Any?)?, private val owner: () -> Any?, private val parameters: (() -> Any?)?) : () -> r {

	override fun invoke(): r {
		return a(fragment, qualifier, state, owner, DsmHomeViewModel::class, parameters)
	}

}
