/*
 * Builds the register details for the signed-in user. The user id comes from the account use case,
 * and the tax id from the first multi-contract account. The account name and the first store's
 * name come from the first value of the unified account info. A missing tax id, account or store
 * becomes an empty string.
 */
package com.dranero.android.beesproductspage.usecases.items

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase
import kotlinx.coroutines.flow.firstOrNull
import unnamed.RegisterProps

class GetRegisterPropsUseCase(
    private val userRepository: UserRepository,
    private val accountUseCase: AccountUseCase
) {
    suspend fun invoke(): RegisterProps {
        //user id
        val userId = accountUseCase.getCurrentUserId()
        //tax id
        val multiContract = userRepository.getCurrentMultiContractAccount()
        val taxId = multiContract.firstOrNull()?.taxId.orEmpty()
        //account name and store name
        val unifiedAccountInfo = userRepository.getUnifiedAccountInfo().firstOrNull()
        val accountName = unifiedAccountInfo?.accountName.orEmpty()
        val storeName = unifiedAccountInfo?.storeInfo?.storeList?.firstOrNull()?.name.orEmpty()

        return RegisterProps(
            userId = userId,
            taxId = taxId,
            accountName = accountName,
            storeName = storeName
        )
    }
}
