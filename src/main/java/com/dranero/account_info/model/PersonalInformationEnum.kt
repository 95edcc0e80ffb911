package com.dranero.account_info.model

import androidx.annotation.StringRes
import com.dranero.account.orchestrator.R

/** A row of the personal information screen, by its title. */
enum class PersonalInformationEnum(@StringRes val resourceId: Int) {
    NAME(R.string.personal_information_name),
    PHONE(R.string.personal_information_phone),
    EMAIL(R.string.personal_information_email),
    PASSWORD(R.string.personal_information_password),
}
