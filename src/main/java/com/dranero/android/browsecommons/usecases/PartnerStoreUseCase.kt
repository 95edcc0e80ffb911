package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

class PartnerStoreUseCase(private val userRepository: UserRepository) {

    /**
     * Null when any step from the account to partnerStore is missing.
     */
    suspend operator fun invoke(): String? =
        userRepository.getCurrentAccount().firstOrNull()?.vendor?.vendorParticipation?.partnerStore

    /** The partner store's code; empty for an account of no partner store. */
    suspend fun getPartnerStoreCode(): String = invoke().orEmpty()
}
