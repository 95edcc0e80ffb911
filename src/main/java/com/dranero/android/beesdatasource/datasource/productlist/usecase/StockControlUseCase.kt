/*
 * Picks the stock control mode for the current account, choosing between two strategies by the
 * outOfStockAccountControlEnabled remote-config flag. The account path takes the first emission of
 * the current account flow and derives the mode from its vendor participation; the other path
 * ranks remote-config flags.
 */
package com.dranero.android.beesdatasource.datasource.productlist.usecase

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first

internal class StockControlUseCase(
    private val userRepository: UserRepository,
    private val browseFlags: BrowseFirebaseRemoteConfigProvider
) {

    /**
     * Suspends only because the account path collects from the user repository; the flag itself is
     * read without suspending.
     */
    suspend operator fun invoke(): StockControlType {
        return when {
            browseConfigs.outOfStockAccountControlEnabled -> accountStockControl()
            else -> firebaseStockControl()
        }
    }

    private suspend fun accountStockControl(): StockControlType {
        // first() takes one value and stops collecting; a null account, vendor or participation
        // leaves this null, which is handled as enforcement off.
        val vendorParticipation = userRepository.getCurrentAccount().first()?.vendor?.vendorParticipation

        return if (vendorParticipation?.enforcementEnabled == true) {
            // Under enforcement SKU_LIMIT needs an empty solution type; any other value, including
            // null or "ADJUSTING", gives NONE.
            if (vendorParticipation.inventorySolutionType == "") {
                StockControlType.SKU_LIMIT
            } else {
                StockControlType.NONE
            }
        } else {
            // Compared with each enum's type string; null or unmatched values give NONE.
            when (vendorParticipation?.inventorySolutionType ?: "") {
                StockControlType.ADJUSTING.type -> StockControlType.ADJUSTING
                StockControlType.MESSAGING.type -> StockControlType.MESSAGING
                else -> StockControlType.NONE
            }
        }
    }

    private val browseConfigs
        get() = browseFlags.getConfigs()

    private fun firebaseStockControl(): StockControlType {
        browseConfigs.run {
            return when {
                // Checked in order, so with adjusting and SKU limits both on the result is
                // ADJUSTING.
                outOfStockAdjustingEnabled -> StockControlType.ADJUSTING
                outOfStockMessagingEnabled -> StockControlType.MESSAGING
                skuLimitsEnabled -> StockControlType.SKU_LIMIT
                else -> StockControlType.NONE
            }
        }
    }
}
