/*
 * Flow collector that stores each received name string in the item.
 */
package com.dranero.account_info.ui.personal_information

internal class NameItemValueCollector(private val item: PersonalInfoItem): suspend (String) -> Unit {
	override suspend fun invoke(value: String) {
		item.value = value
	}
}
