package com.dranero.android.orderhistory.enums

import androidx.annotation.ColorRes
import com.dranero.android.orderhistory.R

/**
 * The colours of an item's expiration-date badge by the item's classification (its name): the
 * calendar icon's and the badge's background.
 */
enum class ExpirationDateColor(@ColorRes val iconBackgroundColor: Int, @ColorRes val backgroundColor: Int) {
    YELLOW(R.color.order_history_expiration_yellow_icon, R.color.order_history_expiration_yellow_background),
    ORANGE(R.color.order_history_expiration_orange_icon, R.color.order_history_expiration_orange_background),
    DEFAULT_COLOR(R.color.order_history_expiration_default_icon, R.color.order_history_expiration_default_background)
}
