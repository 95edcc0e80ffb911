package unnamed

import com.dranero.android.crs.domain.usecase.productexchange.IProductExchangeRepository
import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeSubmitModel

/**
 * The product exchange's submission, over its data source (the exchange's review sends it).
 */
class TicketSubmissionRepository(private val dataSource: TicketNetworkDataSource) : IProductExchangeRepository {
    override suspend fun submitTicket(submitModel: ProductExchangeSubmitModel) =
        dataSource.submitTicket(submitModel)
}
