package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class NumericDataMapper : DataRemoteMapper<RemoteNumericData, NumericData>() {
    /**
     * intValue and doubleValue must be present; a null value throws NullPointerException. The two
     * nullable fields are passed through unchanged.
     */
    override fun toDomain(data: RemoteNumericData): NumericData =
        with(data) {
            NumericData(
                intValue!!,
                nullableIntValue,
                doubleValue!!,
                nullableDoubleValue
            )
        }
}
