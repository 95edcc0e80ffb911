/*
 * Models a pay-all request as initial, loading, failed, or succeeded with its PayAllState.
 */
package unnamed

import com.dranero.android.fintech.invoice.domain.payall.models.PayAllState

sealed class PayAllResult {
    object Initial : PayAllResult()
    object Loading : PayAllResult()
    object Failure : PayAllResult()
    data class Success(val payAllState: PayAllState) : PayAllResult()
}
