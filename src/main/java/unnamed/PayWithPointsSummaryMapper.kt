package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.PayWithPoints

/**
 * What the points can pay of the order; none when the pricing says nothing of it.
 */
class PayWithPointsSummaryMapper : ListMapper<PayWithPoints?, PayWithPointsSummary?>() {

    override fun mapItem(data: PayWithPoints?) = data?.let {
        PayWithPointsSummary(availablePoints = it.availablePoints, monetaryValue = it.monetaryValue)
    }
}
