/*
 * Turns each multi-contract account emission into a ContractResult posted to the view model. It
 * reads the account id and current store, looks up the first contract for that account and vendor,
 * and posts that contract's delivery center, vendor and sub-segment with the store's feature flag
 * and the onFinish callback.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ContractResult

class ContractStoreCollector(
    private val viewModel: MainActivityViewModelImpl,
    private val onFinish: () -> Unit
) : FlowCollector<MultiContractAccount?> {
    override suspend fun emit(value: MultiContractAccount?) {
        val accountId: String? = value?.accountId
        val contractStoreInfo: Store? =
            value?.storeInfo?.currentStore
        val vendorId: String? = contractStoreInfo?.vendorId
        // Null when the flag is absent; otherwise true only for the exact string ENABLED, so
        // "enabled" gives false.
        val enabledMiNegocio: Boolean? =
            contractStoreInfo?.configurations?.features?.miNegocio?.let { it == "ENABLED" }
        // Contracts are only looked up when both the account and the vendor are known
        val contract =
            if (accountId == null || vendorId == null) null
            else viewModel.contractRepository.getContractsByVendorId(accountId, vendorId)
                .firstOrNull()
        // A result is posted on every emission, so a null input yields all fields null except
        // onFinish.
        viewModel.contractResultSource.postValue(
            ContractResult(
                isAbiPoc = enabledMiNegocio,
                deliveryCenterId = contract?.deliveryCenterId,
                vendorId = contract?.vendorId,
                segmentId = contract?.subSegment,
                onFinish = onFinish
            )
        )
    }
}
