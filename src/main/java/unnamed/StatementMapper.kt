/*
 * Copies date, url, balance and vendorId from a domain Statement into a new StatementItem, one
 * field for each.
 */
package unnamed

import com.dranero.fintech.credit.domain.credit.model.Statement

class StatementMapper {
    fun toStatementModel(statement: Statement): StatementItem =
        StatementItem(
            date = statement.date,
            url = statement.url,
            balance = statement.balance,
            vendorId = statement.vendorId
        )
}
