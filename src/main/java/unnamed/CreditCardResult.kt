/*
 * Sealed outcome of a credit card step: a success carrying the response, an error with its type
 * and optional balance and time strings, or a Loading singleton.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineResponse
import com.dranero.android.checkout.paymentselection.domain.model.creditcard.ErrorType

internal sealed class CreditCardResult {

    data class Success(
        val creditCardOnlineResponse: CreditCardOnlineResponse
    ) : CreditCardResult()

    data class Error(
        val errorType: ErrorType,
        val balance: String = "",
        val startTime: String = "",
        val endTime: String = ""
    ) : CreditCardResult()

    object Loading : CreditCardResult()
}
