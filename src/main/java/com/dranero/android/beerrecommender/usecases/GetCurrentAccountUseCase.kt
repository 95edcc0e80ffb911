/*
 * Resolves the current account as `AccountInfo` on the given dispatcher, taking only the first
 * value of the matching user flow. The multi-contract flag decides which source is read.
 */
package com.dranero.android.beerrecommender.usecases

import com.dranero.android.beerrecommender.model.AccountInfo
import com.dranero.android.beerrecommender.model.toAccountInfo
import unnamed.DispatcherProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetCurrentAccountUseCase(
    private val userRepository: UserRepository,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val ioDispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) {
    suspend operator fun invoke(): AccountInfo? = withContext(ioDispatcher) {
        if (!multiContractFirebaseRepository.isMultiContractEnabled()) {
            // When multi-contract is disabled, the plain current account is mapped, giving null if
            // none is present.
            userRepository.getCurrentAccount().first()?.toAccountInfo()
        } else {
            val currentUser = userRepository.getCurrentUser().first()
            // Gives null when either the user or their multi-contract account is null; the user's
            // country is passed into the mapping.
            currentUser?.currentMultiContractAccount?.toAccountInfo(country = currentUser.country)
        }
    }
}
