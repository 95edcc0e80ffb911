/*
 * Maps a cart reward summary into order price info.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.RewardSummary

internal class RewardSummaryMapper : ListMapper<RewardSummary, OrderPriceInfo>() {

    /**
     * Available points go first, then selected points.
     */
    override fun map(data: RewardSummary) =
        OrderPriceInfo(
            data.availablePoints,
            data.selectedPoints
        )
}
