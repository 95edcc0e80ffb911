/*
 * Maps a source string to a StockControlType, reading remote-config flags on each call.
 * solutionType keeps the caller's type unless the mx availability flag is on, while
 * stockControlType ignores flags and parses the given solution name only for INVENTORY sources.
 */
package com.dranero.android.beesdatasource.datasource.productlist.usecase

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider

class AvailabilityUseCase(private val browseFlags: BrowseFirebaseRemoteConfigProvider) {

    /**
     * Fetched from the provider on every access, so a flag change applies to the next call.
     */
    private val browseConfigs: BrowseConfigs
        get() = browseFlags.getConfigs()

    fun solutionType(solutionType: StockControlType, source: String?): StockControlType {
        // With the flag off the source is ignored, e.g. source "INVENTORY" still returns the
        // passed type.
        return if (browseConfigs.mxAvailabilityEnabled) {
            when (source) {
                ENFORCEMENT -> StockControlType.SKU_LIMIT
                INVENTORY -> StockControlType.ADJUSTING
                else -> solutionType
            }
        } else {
            solutionType
        }
    }

    fun stockControlType(solutionType: String?, source: String?): StockControlType {
        return when (source) {
            ENFORCEMENT -> StockControlType.SKU_LIMIT
            // Only this branch parses the name; a null or unknown name falls back to NONE.
            INVENTORY -> solutionType.toStockControlType()
            else -> StockControlType.NONE
        }
    }

    private fun String?.toStockControlType(): StockControlType {
        // valueOf is case-sensitive and throws on unknown names, and null becomes an empty string
        // that matches no constant; runCatching turns either failure into NONE.
        return runCatching { StockControlType.valueOf(this ?: "") }.getOrNull() ?: StockControlType.NONE
    }

    private companion object {
        const val INVENTORY = "INVENTORY"
        const val ENFORCEMENT = "ENFORCEMENT"
    }
}
