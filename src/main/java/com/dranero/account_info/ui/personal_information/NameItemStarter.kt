package com.dranero.account_info.ui.personal_information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs once the lifecycle is started and launches the collection of the name value.
internal class NameItemStarter(private val scope: CoroutineScope, private val fragment: PersonalInfoFragment, private val item: PersonalInfoItem) : Function0<Unit> {
	override fun invoke() {
		// Each call launches a new collection; invoking twice runs two collectors on one item.
		scope.launch(block = NameItemObserver(fragment, item))
	}
}
