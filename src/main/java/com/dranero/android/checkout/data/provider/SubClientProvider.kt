/*
 * Supplies sub-client data for checkout. It forwards the checkout-account request to the checkout
 * repository, and turns the repository's sub-client list for an account into SubClientItem
 * entities, one mapper call per item.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.subclient.repository.SubClientRepository
import com.dranero.android.checkout.entity.subClient.SubClientItem
import unnamed.SubClientProviderApi
import unnamed.SubClientItemMapper

class SubClientProvider(
    private val subClientRepository: SubClientRepository,
    private val checkoutRepository: CheckoutRepository,
    private val subClientItemMapper: SubClientItemMapper
): SubClientProviderApi {
    override suspend fun getCheckoutAccount(): CheckoutAccount {
        return checkoutRepository.getCheckoutAccount()
    }

    /**
     * A null list from the repository stays null instead of becoming empty. An empty list maps to
     * an empty list.
     */
    override suspend fun getSubClients(accountId: String): List<SubClientItem>? {
        return subClientRepository.getSubClients(accountId)?.map {
            subClientItemMapper.map(it)
        }
    }

}
