package unnamed

import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeSubmitModel

/**
 * The product exchange's order service (OrderApiService), for the exchange's submission.
 */
class TicketNetworkDataSource(val apiService: OrderApiService) {
    suspend fun submitTicket(submitModel: ProductExchangeSubmitModel) = apiService.submitExchange(submitModel)
}
