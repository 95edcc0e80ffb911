/*
 * Fetches one order for an account through OrderApiService and returns the raw Retrofit Response,
 * so callers check success and body themselves.
 */
package unnamed

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource

import retrofit2.Response

class OrderNetworkDataSource(private val apiService: OrderApiService): BaseNetworkDataSource() {
    internal suspend fun fetchOrder(accountId : String,orderId: String): Response<ProductExchangeData> {
        return apiService.fetchOrder(accountId,orderId)
    }
}
