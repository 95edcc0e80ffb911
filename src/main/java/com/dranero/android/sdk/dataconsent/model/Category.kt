package com.dranero.android.sdk.dataconsent.model

/** The consent categories, by the group id the consent platform gives each. */
enum class Category(val categoryId: String) {
    PERFORMANCE("C0002"),
    FUNCTIONAL("C0003"),
    TARGETING("C0004"),
    SOCIAL_MEDIA("C0005"),
}
