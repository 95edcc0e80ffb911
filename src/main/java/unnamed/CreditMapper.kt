/*
 * Converts a datasource credit record into the domain Credit model, copying the amounts and terms
 * field by field.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.credit.domain.models.credit.CreditData
import com.dranero.fintech.credit.domain.credit.model.Credit
import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType

class CreditMapper {
    /**
     * Provider name and vendor id become null when the record has no vendor, and the drawable type
     * is always DEFAULT whatever the source holds.
     */
    fun toCredit(datasourceCredit: CreditData) = Credit(
        providerName = datasourceCredit.vendor?.displayName,
        drawableType = CreditDrawableType.DEFAULT,
        contractId = datasourceCredit.contractId,
        vendorId = datasourceCredit.vendor?.vendorId,
        available = datasourceCredit.available,
        balance = datasourceCredit.balance,
        consumption = datasourceCredit.consumption,
        overdue = datasourceCredit.overdue,
        paymentTerms = datasourceCredit.paymentTerms,
        total = datasourceCredit.total
    )
}
