package unnamed

import androidx.compose.ui.unit.Dp

/**
 * How the partner sellers' store list draws its icons: each store icon's corners are rounded by
 * [cornerRadius].
 */
class PartnerListState(private val cornerRadius: Dp) {

    fun cornerRadius(): Dp = cornerRadius
}
