package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.DealPagination

/**
 * Only comboPageSize, discountPageSize and freeGoodPageSize carry over into DealPagination2.
 */
internal fun DealPagination.toPageSizes() = DealPagination2(
    comboPageSize = comboPageSize,
    discountPageSize = discountPageSize,
    freeGoodPageSize = freeGoodPageSize
)
