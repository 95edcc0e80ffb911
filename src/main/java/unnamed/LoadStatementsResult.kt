/*
 * Outcome of loading credit statements: either the loaded list or the Empty marker.
 */
package unnamed

import com.dranero.fintech.credit.domain.credit.model.Statement

sealed class LoadStatementsResult {
    data class Success(val statements: List<Statement>) : LoadStatementsResult()
    object Empty : LoadStatementsResult()
}
