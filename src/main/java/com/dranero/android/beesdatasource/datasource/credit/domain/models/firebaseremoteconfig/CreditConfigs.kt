package com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/** Endpoints of the credit services. */
class CreditEndpoints(
    @SerializedName("credits") var credits: String = "",
    @SerializedName("statements") var statements: String = ""
) : Endpoints

/**
 * The credit flags: the redesigned (per seller) screens, the credit limit on the legacy screen,
 * the statements, and the payment terms that may be shown.
 */
data class CreditConfigs(
    @SerializedName("isRedesignedScreenEnabled") val isRedesignedScreenEnabled: Boolean = false,
    @SerializedName("showCreditLimitOnLegacy") val showCreditLimitOnLegacy: Boolean = false,
    @SerializedName("creditStatementEnabled") private val creditStatementEnabled: Boolean = false,
    @SerializedName("paymentTermsAllowed") val paymentTermsAllowed: List<String>? = emptyList()
) : Configs {
    fun getCreditStatementEnabled(): Boolean = creditStatementEnabled
}
