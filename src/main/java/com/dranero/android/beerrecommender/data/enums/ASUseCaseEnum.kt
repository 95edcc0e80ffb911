package com.dranero.android.beerrecommender.data.enums

/**
 * The kinds of recommendation the service gives, under the names it sends and expects in `useCase`.
 */
enum class ASUseCaseEnum {
    QUICK_ORDER,
    REGULARS,
    FORGOTTEN_ITEMS,
    CROSS_SELL_UP_SELL,
    ALSO_PURCHASED_PDP,
    FEATURED_OFFERS,
    OUT_OF_STOCK_REPLACEMENT;

    companion object {
        /** The use cases shown as a quick order (carousel and the entire-order list). */
        val QUICK_ORDER_GROUP: List<ASUseCaseEnum> = listOf(QUICK_ORDER, REGULARS)

        /** The use case of a name as the service sends it; an unknown name is a quick order. */
        fun getByName(name: String?): ASUseCaseEnum =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: QUICK_ORDER
    }
}
