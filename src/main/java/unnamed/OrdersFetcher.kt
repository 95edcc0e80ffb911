/*
 * Loads the dynamic-forms orders for an account by delegating to the repository and returning its
 * Resource result unchanged.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.repository.dynamicforms.order.DynamicFormsOrderRepository

class OrdersFetcher(
    private val dynamicFormsOrderRepository: DynamicFormsOrderRepository
) {
    suspend fun fetchOrders(accountId: String): Resource<List<Orders>> = dynamicFormsOrderRepository.getOrders(accountId)
}
