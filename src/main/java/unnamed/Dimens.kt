package unnamed

/**
 * The personal information screen's dimensions: its padding, its spacings and a row's bottom gap.
 */
object Dimens {
    val screenPadding: Int get() = R.dimen.personal_information_screen_padding
    val spacing12: Int get() = R.dimen.personal_information_spacing_12
    val spacing4: Int get() = R.dimen.personal_information_spacing_4
    val spacing2: Int get() = R.dimen.personal_information_spacing_2
    val itemBottomSpacing: Int get() = R.dimen.personal_information_item_bottom_spacing
    /** The classic category list's cell margin. */
    val defaultMargin: Int get() = R.dimen.category_cell_margin
}
