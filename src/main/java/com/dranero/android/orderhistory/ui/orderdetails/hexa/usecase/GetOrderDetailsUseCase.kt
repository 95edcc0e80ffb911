/*
 * Loads one order for the current account and returns whatever the mapper makes of the raw service
 * answer and a reduced copy of the account. The account is read once per call. A failure of that
 * read or of the request reaches the caller uncaught.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper.OrderDetailsHexaMapper
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDetailsUiModel
import com.dranero.android.orderhistory.usecase.models.NormalizedAccount
import kotlinx.coroutines.flow.first

/**
 * An order of the current account from the order service, as the details screen shows it (with
 * the account's name and delivery address); null when the mapper makes nothing of it. A refused
 * request throws.
 */
class GetOrderDetailsUseCase(
    private val service: OrderHistoryServiceV3,
    private val configuration: OrderHistoryConfiguration,
    private val mapper: OrderDetailsHexaMapper,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(orderId: String): OrderDetailsUiModel? {
        // first() takes only the account value available now. Without an account, the id comes
        // from getCurrentAccountId, or is an empty string when that is null too.
        val account = userRepository.getCurrentMultiContractAccount().first()
        // The path is the configured order list base plus the id. For example, base "v3/orders"
        // and id "42" give "v3/orders/42".
        val response = service.getOrderDetails(
            country = configuration.locale.country,
            orderDetailsV3 = "${configuration.orderListV3}/$orderId",
            accountId = account?.accountId ?: userRepository.getCurrentAccountId().orEmpty()
        )
        // A null account gives a null normalized account. Otherwise only the multi-contract
        // address is filled, and a null city, state or zip code becomes an empty string.
        val normalizedAccount = account?.let {
            NormalizedAccount(
                displayName = it.displayName,
                deliveryAddress = null,
                multiContractDeliveryAddress = it.deliveryAddress?.let { address ->
                    NormalizedAccount.MultiContractDeliveryAddress(
                        address = address.address,
                        address2 = address.address2,
                        address3 = address.address3,
                        city = address.city.orEmpty(),
                        state = address.state.orEmpty(),
                        zipcode = address.zipcode.orEmpty()
                    )
                }
            )
        }
        return mapper.mapToUiModel(response, normalizedAccount)
    }
}
