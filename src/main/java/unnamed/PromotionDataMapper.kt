/*
 * Converts a ParDiscountsResponse into ParDiscounts by copying the id, title and description and
 * passing null as the second and fifth arguments. Ranges go through the numeric mapper only when
 * present; otherwise they stay null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class PromotionDataMapper(
    private val parPromotionRangesMapper: NumericDataMapper
) : DataRemoteMapper<ParDiscountsResponse, ParDiscounts>() {
    override fun toDomain(data: ParDiscountsResponse): ParDiscounts {
        return ParDiscounts(
            data.discountId,
            null,
            data.title,
            data.description,
            null,
            data.ranges?.let { parPromotionRangesMapper.mapList(it) }
        )
    }
}
