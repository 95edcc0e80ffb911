/*
 * Coroutine block, launched by PhoneItemStarter, that collects the view model's phone flow and
 * writes each emitted value into the item.
 */
package com.dranero.account_info.ui.personal_information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PhoneItemObserver(private val fragment: PersonalInfoFragment, private val item: PersonalInfoItem) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		fragment.viewModel.phoneFlow().collectLatest(PhoneItemValueCollector(item))
	}
}
