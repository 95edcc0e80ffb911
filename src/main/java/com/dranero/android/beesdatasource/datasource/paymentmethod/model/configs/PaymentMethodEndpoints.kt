package com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property paymentMethods the payment service's resource of an account's payment methods at a vendor.
 */
class PaymentMethodEndpoints(
    @SerializedName("paymentMethods") var paymentMethods: String
) : Endpoints
