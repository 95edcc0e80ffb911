package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Summary

class SummaryUiMapper : ListMapper<Summary, PointsSummary>() {

    override fun mapItem(data: Summary): PointsSummary {
        return PointsSummary(
            availablePoints = data.availablePoints,
            selectedPoints = data.selectedPoints,
            hasOnlyRedemption = data.hasOnlyRedemption,
            discountAmountMessage = data.discountAmountMessage.orEmpty()
        )
    }
}
