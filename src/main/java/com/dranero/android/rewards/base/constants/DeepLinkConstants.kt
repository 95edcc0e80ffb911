package com.dranero.android.rewards.base.constants

/** What a rewards link names: the page to open (`page`) and a link to follow there (`link`). */
object DeepLinkConstants {

    const val PAGE_PARAMETER = "page"

    const val LINK_PARAMETER = "link"

    /** The pages a rewards link opens, by their `page` value. */
    enum class Pages(val value: String) {
        TRANSACTION_HISTORY("history"),
        PURCHASE("purchase"),
        CHALLENGES("challenges"),
        REDEEM("redemption"),
        SUGGESTED_CHALLENGES("suggested"),
        YOUR_CHALLENGES("your");

        companion object {
            fun from(value: String?): Pages? = entries.firstOrNull { it.value == value }
        }
    }
}
