package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.r
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import org.koin.androidx.viewmodel.ext.android.a
import unnamed.Qualifier2

/**
 * Obtains CollectionsViewModel through Koin's a(...), forwarding fragment, qualifier, state, owner
 * and parameters as given; the result is typed as r.
 */
class CollectionsViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier2?, private val state: (() -> Any?)?, private val owner: () -> Any?, private val parameters: (() -> Any?)?) : () -> r {

	override fun invoke(): r {
		return a(fragment, qualifier, state, owner, CollectionsViewModel::class, parameters)
	}

}
