package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.r
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import org.koin.androidx.viewmodel.ext.android.a
import unnamed.Qualifier2

/**
 * Obtains ShortcutsViewModel through Koin's a(...), forwarding fragment, qualifier, state, owner
 * and parameters as given; the result is typed as r.
 */
class ShortcutsViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier2?, private val state: (() -> Any?)?, private val owner: () -> Any?, private val parameters: (() -> Any?)?) : () -> r {

	override fun invoke(): r {
		return a(fragment, qualifier, state, owner, ShortcutsViewModel::class, parameters)
	}

}
