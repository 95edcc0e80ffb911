package com.dranero.android.browsedomain.deals.model

/** How much of each deal the deals services send: the list's fields or a small summary. */
enum class DealsProjection {
    LIST,
    SMALL
}
