package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.r
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import org.koin.androidx.viewmodel.ext.android.a
import unnamed.Qualifier2

/**
 * Obtains DsmPartnerStoreViewModel through Koin's a(...), passing fragment, qualifier, state,
 * owner and parameters through unchanged; the result is typed as r.
 */
class DsmPartnerStoreViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier2?, private val state: (() -> Any?)?, private val owner: () -> Any?, private val parameters: (() -> Any?)?) : () -> r {

	override fun invoke(): r {
		return a(fragment, qualifier, state, owner, DsmPartnerStoreViewModel::class, parameters)
	}

}
