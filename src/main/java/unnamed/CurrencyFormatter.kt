/*
 * Turns a number into display text by delegating entirely to the configuration repository's
 * formatNumber, adding no logic of its own.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository

class CurrencyFormatter(
    private val beesConfigurationRepository: BeesConfigurationRepository
) {

    fun format(number: Number): String {
        return beesConfigurationRepository.formatNumber(number)
    }

}
