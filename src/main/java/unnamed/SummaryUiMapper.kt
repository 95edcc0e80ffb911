/*
 * Builds a PointsSummary from a cart Summary, copying point and total fields directly and
 * delegating the dialog, items and pay-with-points parts to the injected mappers. Null messages
 * and a null item list become empty, and the mapped items are sorted by their sort value.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Summary

class SummaryUiMapper(
    private val summaryDialogMapper: SummaryDialogMapper,
    private val summaryItemMapper: SummaryItemMapper,
    private val payWithPointsSummaryMapper: PayWithPointsSummaryMapper,
) : ListMapper<Summary, PointsSummary>() {

    /**
     * Items are mapped before sorting, so order follows each mapped item's sort value; items with
     * equal values keep their input order because sortedWith is stable.
     */
    override fun mapItem(data: Summary): PointsSummary {
        return PointsSummary(
            availablePoints = data.availablePoints,
            selectedPoints = data.selectedPoints,
            hasOnlyEmpties = data.hasOnlyEmpties,
            hasOnlyRedemption = data.hasOnlyRedemption,
            totalExclOrderCharges = data.totalExclOrderCharges,
            items = summaryItemMapper.mapList(data.items.orEmpty())
                .sortedWith(SummaryItemComparator()),
            totalMessage = data.totalMessage.orEmpty(),
            discountAmountMessage = data.discountAmountMessage.orEmpty(),
            message = data.message.orEmpty(),
            dialog = summaryDialogMapper.mapItem(data.dialog),
            payWithPoints = payWithPointsSummaryMapper.mapItem(data.payWithPoints)
        )
    }
}
