/*
 * Maps a discount-range DTO to NumericData, passing finalQuantity and discountRate through
 * unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class NumericDataMapper : DataRemoteMapper<ParDiscountRangesDTO, NumericData>() {
    override fun toDomain(data: ParDiscountRangesDTO): NumericData =
        with(data) {
            // Throws NullPointerException if initialQuantity or price is null.
            NumericData(
                initialQuantity!!,
                finalQuantity,
                price!!,
                discountRate
            )
        }
}
