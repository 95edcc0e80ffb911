/*
 * Declares the credit feature's operations: suspending loads whose results are nullable, plus
 * non-suspending checks of flags and allowed payment terms.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName

interface CreditUseCase {

    suspend fun getSellerName(vendorId: String): SellerName?

    suspend fun getStatement(): LoadStatementsResult?

    suspend fun getCreditInfo(): CreditsResult?

    suspend fun hasVendorAccess(vendorId: String): Boolean

    /**
     * Unlike the loads above, this and the checks below are not suspending, so callers can use
     * them outside a coroutine.
     */
    fun showCreditLimitOnLegacy(): Boolean

    fun isPaymentTermsAllowed(paymentTerms: String): Boolean

    fun isRedesignedScreenEnabled(): Boolean

}
