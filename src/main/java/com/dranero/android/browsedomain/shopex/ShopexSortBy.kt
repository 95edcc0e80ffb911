package com.dranero.android.browsedomain.shopex

/**
 * Sort orders of product lists; the names match the data layer's sort orders one to one.
 */
enum class ShopexSortBy {
    DEFAULT,
    RELEVANCE,
    RANK,
    PRICE_ASC,
    PRICE_DESC,
    PRODUCTNAME_ASC,
    PRODUCTNAME_DESC,
    TITLE_ASC,
    TITLE_DESC,
    PACKAGE_SIZE_ASC,
    PACKAGE_SIZE_DESC,
    CONTAINER_SIZE_ASC,
    CONTAINER_SIZE_DESC;

    companion object {
        /** The sort named by a remote-config option (its name, any case), else [default]. */
        fun fromFirebaseOption(option: String?, default: ShopexSortBy = DEFAULT): ShopexSortBy =
            values().firstOrNull { it.name.equals(option, ignoreCase = true) } ?: default
    }
}
