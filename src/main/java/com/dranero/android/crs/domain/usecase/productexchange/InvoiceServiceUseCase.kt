/*
 * Loads an invoice for an account and order and reports the outcome through callbacks instead of a
 * return value. A 200 or 201 passes the body, which may be null, to onSuccess. A 404 yields a
 * fixed error object. Any other status has its error body parsed with Gson into
 * ProductExchangeErrorData, and if parsing throws, the same fixed error is used instead.
 */
package com.dranero.android.crs.domain.usecase.productexchange

import com.google.gson.Gson
import unnamed.IInvoiceRepository
import unnamed.ProductExchangeData
import unnamed.ProductExchangeErrorData
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InvoiceServiceUseCase(private val repository: IInvoiceRepository) {
    suspend fun loadInvoice(
        onSuccess: (ProductExchangeData?) -> Unit,
        onError: (ProductExchangeErrorData) -> Unit,
        accountId: String,
        orderId: String
    ) {
        val response = repository.loadInvoice(accountId, orderId)

        when (response.code()) {
            200, 201 -> onSuccess.invoke(response.body())
            404 -> {
                // This is built by hand because a 404 error body is never parsed.
                val errorData = ProductExchangeErrorData(404, "404", listOf("404"))
                onError.invoke(errorData)
            }
            else -> {
                try {
                    val gson = Gson()
                    val responseType = InvoiceErrorTypeToken().type
                    // When the response has no error body, neither callback is invoked.
                    response.errorBody()?.let { body ->
                        val responseData = GsonInstrumentation.fromJson<ProductExchangeErrorData>(
                            gson,
                            body.string(),
                            responseType
                        )
                        onError.invoke(responseData)
                    }
                } catch (e: Exception) {
                    val errorData = ProductExchangeErrorData(404, "404", listOf("404"))
                    onError.invoke(errorData)
                }
            }
        }
    }
}
