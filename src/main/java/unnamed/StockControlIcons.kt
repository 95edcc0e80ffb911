package unnamed

/** The classic search cell's stock badge for each stock control (the out-of-stock view's text). */
object StockControlIcons {
    val messaging: Int get() = R.string.search_badge_messaging
    val adjusting: Int get() = R.string.search_badge_adjusting
    val skuLimit: Int get() = R.string.search_badge_sku_limit
}
