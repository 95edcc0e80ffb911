package com.dranero.account_info.ui.personal_information

import com.dranero.account_info.model.PersonalInformationEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A row of the screen: its option and the value it shows (the latest its collector set). */
internal class PersonalInfoItem(val option: PersonalInformationEnum) {
    private val valueFlow = MutableStateFlow("")
    val flow: StateFlow<String> = valueFlow

    var value: String
        get() = valueFlow.value
        set(value) {
            valueFlow.value = value
        }
}
