package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import unnamed.C

class PartnerStoreUseCase(private val userRepository: UserRepository) {

    /**
     * Null when any step from the account to partnerStore is missing.
     */
    suspend operator fun invoke(): String? =
        userRepository.currentAccount.C()?.vendor?.vendorParticipation?.partnerStore
}
