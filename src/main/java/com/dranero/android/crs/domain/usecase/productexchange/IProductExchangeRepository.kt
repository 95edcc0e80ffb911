package com.dranero.android.crs.domain.usecase.productexchange

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends a product exchange request: the service's reply as it is, so its caller reads the status.
 */
interface IProductExchangeRepository {
    suspend fun submitTicket(submitModel: ProductExchangeSubmitModel): Response<ResponseBody>
}
