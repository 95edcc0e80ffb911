/*
 * Submits a product exchange ticket and maps the HTTP response to callbacks. A successful or 201
 * status calls onSuccess, and any other status passes the raw response's status message to
 * onError.
 */
package com.dranero.android.crs.domain.usecase.productexchange

class ProductExchangeReviewUseCase(private val repository: IProductExchangeRepository) {
    suspend fun submitTicket(
        submitModel: ProductExchangeSubmitModel,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        val response = repository.submitTicket(submitModel)

        when {
            response.isSuccessful -> onSuccess.invoke()
            response.raw().code == 201 -> onSuccess.invoke()
            else -> onError.invoke(response.raw().message)
        }
    }
}
