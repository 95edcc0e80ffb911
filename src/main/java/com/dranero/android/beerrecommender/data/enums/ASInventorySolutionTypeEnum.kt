package com.dranero.android.beerrecommender.data.enums

/**
 * How a vendor handles a quantity above the stock: ADJUSTING caps the quantity to the stock,
 * MESSAGING lets it through with a message.
 */
enum class ASInventorySolutionTypeEnum {
    ADJUSTING,
    MESSAGING;

    companion object {
        fun getByName(name: String?): ASInventorySolutionTypeEnum? =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
