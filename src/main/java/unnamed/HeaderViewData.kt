package unnamed

/**
 * balanceText is typed Int, while both image fields are strings.
 */
data class HeaderViewData(
    val bannerHeaderImage: String,
    val iconImage: String,
    val balanceText: Int
)
