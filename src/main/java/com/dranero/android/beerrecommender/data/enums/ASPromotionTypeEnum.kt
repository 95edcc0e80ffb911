package com.dranero.android.beerrecommender.data.enums

/** The promotion a recommended product takes part in. */
enum class ASPromotionTypeEnum {
    DISCOUNT,
    STEPPED_DISCOUNT,
    PROMOTIONAL_PRICE,
    FREE_GOOD,
    INTERACTIVE_COMBO;

    companion object {
        /** Null for an unknown or missing type. */
        fun getByName(name: String?): ASPromotionTypeEnum? =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
