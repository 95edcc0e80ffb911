/*
 * Decides which stock-control mode applies to the current session. When the account-control flag
 * is on, the mode comes from the current account's vendor participation settings. Otherwise it
 * comes from local browse flags checked in a fixed priority.
 */
package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import unnamed.BrowseFlags

class StockControlUseCase(
    private val userRepository: UserRepository,
    val browseFlags: BrowseFlags
) {
    private suspend fun accountStockControl(): StockControlType {
        // Takes only the first emission of the account flow; a missing account or vendor leaves
        // this null.
        val vendorParticipation = userRepository.getCurrentAccount().first()?.vendor?.vendorParticipation

        return if (vendorParticipation?.enforcementEnabled == true) {
            // With enforcement on, an empty inventory type means SKU_LIMIT, and any non-empty type
            // means NONE.
            if (vendorParticipation.inventorySolutionType == "") StockControlType.SKU_LIMIT else StockControlType.NONE
        } else {
            // A null participation or type becomes an empty string, which matches neither case and
            // gives NONE.
            when (vendorParticipation?.inventorySolutionType ?: "") {
                StockControlType.ADJUSTING.type -> StockControlType.ADJUSTING
                StockControlType.MESSAGING.type -> StockControlType.MESSAGING
                else -> StockControlType.NONE
            }
        }
    }

    private fun getFlagStockControlType(): StockControlType {
        // When several flags are on, adjusting wins over messaging, and messaging wins over SKU
        // limits.
        return when {
            browseFlags.outOfStockAdjustingEnabled -> StockControlType.ADJUSTING
            browseFlags.outOfStockMessagingEnabled -> StockControlType.MESSAGING
            browseFlags.skuLimitsEnabled -> StockControlType.SKU_LIMIT
            else -> StockControlType.NONE
        }
    }

    suspend fun getStockControlType(): StockControlType =
        if (browseFlags.outOfStockAccountControlEnabled) {
            accountStockControl()
        } else {
            getFlagStockControlType()
        }
}
