package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * @property androidCustomerSupportLandingPageEnabled whether my account opens the customer-support
 * landing page.
 * @property bffHostUrl the host of the backend-for-frontend that the ratings endpoints hang from.
 */
class MyAccountConfigs(
    @SerializedName("androidCustomerSupportLandingPageEnabled") var androidCustomerSupportLandingPageEnabled: Boolean = false,
    @SerializedName("bffHostUrl") var bffHostUrl: String? = null
) : Configs
