package com.dranero.android.beerrecommender.data.enums

/** Whether a recommended entry is a single product or a combo. */
enum class ASItemEnum {
    ITEM,
    COMBO;

    companion object {
        fun getByName(name: String?): ASItemEnum =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ITEM
    }
}
