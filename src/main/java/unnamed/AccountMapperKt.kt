/*
 * Builds an AccountModelView of account identifiers, either from a possibly null Account or, for
 * multi-contract accounts, mostly from the current Contract. A null receiver or contract leaves
 * the matching fields null instead of throwing.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

fun Account?.toAccountIds(): AccountModelView {
    return AccountModelView(
        id = this?.accountId,
        vendorAccountId = this?.vendorAccountId,
        ddc = this?.deliveryCenterId,
        isAbiPoc = this?.isAbiPoc,
        vendorId = this?.vendorId
    )
}

fun MultiContractAccount?.toContractAccountIds(
    currentContract: Contract?
): AccountModelView {
    return AccountModelView(
        id = currentContract?.customerAccountId,
        vendorAccountId = currentContract?.vendorAccountId,
        ddc = currentContract?.deliveryCenterId,
        isAbiPoc = this?.storeInfo?.currentStore?.configurations?.features?.miNegocio?.let { it == "ENABLED" },
        vendorId = currentContract?.vendorId
    )
}
