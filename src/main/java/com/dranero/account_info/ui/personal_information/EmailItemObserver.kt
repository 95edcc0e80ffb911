/*
 * Coroutine block, launched by EmailItemStarter, that collects the view model's email flow and
 * writes each emitted value into the item.
 */
package com.dranero.account_info.ui.personal_information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EmailItemObserver(private val fragment: PersonalInfoFragment, private val item: PersonalInfoItem) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		fragment.viewModel.emailFlow().collectLatest(EmailItemValueCollector(item))
	}
}
