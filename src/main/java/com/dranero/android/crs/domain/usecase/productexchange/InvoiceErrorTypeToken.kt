/*
 * Captures the generic type ProductExchangeErrorData so Gson can deserialize error bodies into it.
 */
package com.dranero.android.crs.domain.usecase.productexchange

import com.google.gson.reflect.TypeToken
import unnamed.ProductExchangeErrorData

class InvoiceErrorTypeToken : TypeToken<ProductExchangeErrorData>()
