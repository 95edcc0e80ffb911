package unnamed

import androidx.annotation.StringRes

/**
 * One bonus group of a free goods deal as a table: its title with its arguments, the columns'
 * headers and a row (quantity, goods) a free good.
 */
data class SampleSection(
    @StringRes val title: Int,
    val headerData: List<String>?,
    @StringRes val headerNameRes: Int,
    val freeGoods: List<List<String>>,
    @StringRes val headerRes: Int
)
