package unnamed

/**
 * The personal information screen's colours: its card's border and its rows' dividers.
 */
object Colors {
    val cardBorder: Int get() = R.color.personal_information_card_border
    val divider: Int get() = R.color.personal_information_divider
}
