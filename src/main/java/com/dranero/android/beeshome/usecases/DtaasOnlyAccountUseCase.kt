package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.flow.firstOrNull
import unnamed.BrowseFlags
import unnamed.MultiContractUseCase

class DtaasOnlyAccountUseCase(
    private val browseFlags: BrowseFlags,
    private val accountUseCase: AccountUseCase,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    private val multiContractUseCase: MultiContractUseCase,
    private val userRepository: UserRepository,
) {
    suspend fun redirectToStorefrontIfDtaas() {
        // Reads the first store of the first emitted contract before the flag check, so the flow
        // is collected even when redirection is off. An empty store list or no emission yields null.
        val selectedContract = multiContractUseCase()
            .firstOrNull()
            ?.storeInfo?.storeList?.firstOrNull()?.id

        if (!browseFlags.shouldRedirectToStorefrontIfDtaas) return

        // The current store changes only for DTaaS-only accounts whose contract id is non-null and
        // non-empty.
        if (accountRelationshipsUseCase.isDtaasOnlyAccount()
            && !selectedContract.isNullOrEmpty()
        ) {
            userRepository.setCurrentStore(selectedContract)
        }
    }

    suspend fun saveAccountRelationship(
        registerCompleted: Boolean?
    ) {

        // Both the feature flag and a DTaaS account are required before any relationship lookup
        // happens.
        if (!browseFlags.dtaasOnlyAccountEnabled) return

            if (!accountUseCase.isDtaasAccount()) {
                return
            }

            val accountRelationships = accountRelationshipsUseCase.getAccountRelationships()
            val registerStatus = accountRelationshipsUseCase.getRegisterStatus(
                accountRelationships?.type
            )

            // Saved only when the status is unknown or pending, or the registration was just completed
            if (registerStatus != AccountRelationshipsUseCase.RegisterStatus.UNKNOWN &&
                registerCompleted != true &&
                registerStatus != AccountRelationshipsUseCase.RegisterStatus.PENDING
            ) {
                return
            }

            // The relationship is stored under the account's contract id.
            val contractId = accountUseCase.getContractId()

            accountRelationshipsUseCase.saveAccountRelationship(contractId)
        }
}
