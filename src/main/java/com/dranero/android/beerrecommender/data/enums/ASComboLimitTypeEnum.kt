package com.dranero.android.beerrecommender.data.enums

/** The period of a combo's purchase limit. */
enum class ASComboLimitTypeEnum {
    DAILY,
    MONTHLY;

    companion object {
        fun getByName(name: String?): ASComboLimitTypeEnum =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: MONTHLY
    }
}
