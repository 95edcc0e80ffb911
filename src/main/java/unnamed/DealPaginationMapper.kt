package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.DealPagination

/**
 * Only comboPageSize, discountPageSize and freeGoodPageSize carry over into DealPageSizes.
 */
internal fun DealPagination.toPageSizes() = DealPageSizes(
    comboPageSize = comboPageSize,
    discountPageSize = discountPageSize,
    freeGoodPageSize = freeGoodPageSize
)
