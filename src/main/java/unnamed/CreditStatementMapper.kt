/*
 * Converts a data-source credit statement into the domain Statement, using the configuration
 * repository's locale to format the balance as currency and to pass the date through
 * formatMonthYear.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.credit.domain.models.creditstatement.Statement as DataSourceStatement
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.fintech.credit.domain.credit.model.Statement

class CreditStatementMapper(private val beesRepository: BeesConfigurationRepository) {
    /**
     * A null balance becomes 0.0 before formatting, so the amount is always filled; a null date
     * stays null, and url is copied unchanged.
     */
    fun toStatement(dataSourceStatement: DataSourceStatement): Statement =
        Statement(
            beesRepository.getLocale().formatCurrency(
                dataSourceStatement.balance ?: 0.0
            ),
            dataSourceStatement.date?.formatMonthYear(beesRepository.getLocale()),
            dataSourceStatement.url
        )
}
