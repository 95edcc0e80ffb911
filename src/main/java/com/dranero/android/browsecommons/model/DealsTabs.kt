package com.dranero.android.browsecommons.model

/**
 * A tab of the deals screen that another screen opens, by the deep link that selects it (the deals
 * screen's deep links, as its deep-link mapper reads them).
 */
enum class DealsTabs(val deepLink: String) {
    DEEPLINK_DISCOUNTS("/discounts")
}
