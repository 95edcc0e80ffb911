/*
 * Derives a stock control type from an item's balance, inventory count, enforcement flag and
 * solution name, reading no remote config.
 */
package com.dranero.android.beesdatasource.datasource.productlist.usecase

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType

class StockControlUseCaseV3() {

    operator fun invoke(
        balance: Int?,
        inventoryCount: Int?,
        enforcementEnabled: Boolean?,
        solutionType: String?
    ): StockControlType = when {
        // With neither number known, NONE is returned even under enforcement.
        balance == null && inventoryCount == null -> StockControlType.NONE
        // Under enforcement the solution name is used when balance is missing or count is below
        // balance, e.g. balance 10, count 4; a missing count or count 10 gives SKU_LIMIT.
        enforcementEnabled == true -> when {
            balance == null -> solutionType.toStockControlType()
            inventoryCount == null -> StockControlType.SKU_LIMIT
            inventoryCount < balance -> solutionType.toStockControlType()
            else -> StockControlType.SKU_LIMIT
        }

        else -> solutionType.toStockControlType()
    }

    private fun String?.toStockControlType(): StockControlType =
        runCatching { StockControlType.valueOf(this.orEmpty()) }.getOrNull() ?: StockControlType.NONE
}
