/*
 * Supplies a Koin ViewModelOwner in which the fragment is both the view model store owner and the
 * saved-state registry owner.
 */
package com.dranero.account_info.ui.personal_information

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(
				fragment, fragment
		)
	}
}
