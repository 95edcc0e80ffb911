package unnamed

/**
 * An order's invoice lines from the order service.
 */
class OrderRepository(private val orderNetworkDataSource: OrderNetworkDataSource) : IInvoiceRepository {
    override suspend fun loadInvoice(accountId: String, orderId: String) =
        orderNetworkDataSource.fetchOrder(accountId, orderId)
}
