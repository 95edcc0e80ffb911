package com.dranero.android.beesdatasource.datasource.shopex.provider

/**
 * Sort orders of product lists; [field] and [order] are what the search service sorts by.
 */
enum class ShopexSortBy(val field: String?, val order: String?) {
    DEFAULT(null, null),
    RELEVANCE("relevance", "DESC"),
    RANK("rank", "ASC"),
    PRICE_ASC("price", "ASC"),
    PRICE_DESC("price", "DESC"),
    PRODUCTNAME_ASC("name", "ASC"),
    PRODUCTNAME_DESC("name", "DESC"),
    TITLE_ASC("title", "ASC"),
    TITLE_DESC("title", "DESC"),
    PACKAGE_SIZE_ASC("packageSize", "ASC"),
    PACKAGE_SIZE_DESC("packageSize", "DESC"),
    CONTAINER_SIZE_ASC("containerSize", "ASC"),
    CONTAINER_SIZE_DESC("containerSize", "DESC");

    /** The sort's name as remote-config options and tracking name it. */
    val type: String get() = name

    companion object {
        /** The sort named by a remote-config option (its name, any case), else [default]. */
        fun fromFirebaseOption(option: String?, default: ShopexSortBy = DEFAULT): ShopexSortBy =
            values().firstOrNull { it.name.equals(option, ignoreCase = true) } ?: default
    }
}
