package com.dranero.android.crs.domain.usecase.productexchange

/**
 * Gives the Gson parse in InvoiceServiceUseCase the ProductExchangeErrorData type.
 */
class InvoiceErrorTypeToken : JsonTypeToken<ProductExchangeErrorData>()
