package unnamed

import com.dranero.android.shopexcommons.R

/**
 * The filter sheet's lists' spacings, as dimension resources.
 */
object SpacingToken {
    val defaultSpacing: Int = R.dimen.filter_sheet_spacing_none
    val listVerticalPadding: Int = R.dimen.filter_sheet_list_padding_vertical
    val listHorizontalPadding: Int = R.dimen.filter_sheet_list_padding_horizontal
}
