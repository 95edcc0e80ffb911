/*
 * Exposes locale-based store settings: country and currency both come from the repository's single
 * locale. It also resolves the unit pricing measure, which depends on the multi-contract flag and
 * the current store's browse configuration.
 */
package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.UnitPricingMeasureType
import java.util.Locale
import unnamed.BrowseFlags

class ConfigUseCase(
    private val accountUseCase: AccountUseCase,
    private val configuration: BeesConfigurationRepository,
    private val browseFlags: BrowseFlags
) {
    fun getCountryCode(): String = configuration.getLocale().country

    fun getCurrencyCode(): String =
        configuration.getCurrencyCode(configuration.getLocale())

    fun getLocale(): Locale = configuration.getLocale()

    /**
     * Both branches fall back to NONE, when the flag is off or any link in the store configuration
     * chain is null, so no null is returned.
     */
    suspend fun getUnitPricingMeasure(): UnitPricingMeasureType? {
        return if (browseFlags.multiContractEnabled)
            accountUseCase.getCurrentStore()?.configurations?.browse?.unitPricingMeasure
                ?: UnitPricingMeasureType.NONE
        else
            UnitPricingMeasureType.NONE
    }
}
