package com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/** Endpoints of the credit services, and the credit web view's page and its sign-on page. */
class CreditEndpoints(
    @SerializedName("credits") var credits: String = "",
    @SerializedName("statements") var statements: String = "",
    @SerializedName("webview") var webview: String = "",
    @SerializedName("sso") var sso: String = ""
) : Endpoints

/**
 * The credit flags: the redesigned (per seller) screens, the credit limit on the legacy screen,
 * the statements, the payment terms that may be shown, and the credit web view (with its sign-on).
 */
data class CreditConfigs(
    @SerializedName("isRedesignedScreenEnabled") val isRedesignedScreenEnabled: Boolean = false,
    @SerializedName("showCreditLimitOnLegacy") val showCreditLimitOnLegacy: Boolean = false,
    @SerializedName("creditStatementEnabled") private val creditStatementEnabled: Boolean = false,
    @SerializedName("paymentTermsAllowed") val paymentTermsAllowed: List<String>? = emptyList(),
    @SerializedName("isCreditWebViewEnabled") val isCreditWebViewEnabled: Boolean = false,
    @SerializedName("isCreditWebViewSSOEnabled") val isCreditWebViewSSOEnabled: Boolean = false,
    @SerializedName("sso") val sso: CreditSSOConfigs? = null
) : Configs {
    fun getCreditStatementEnabled(): Boolean = creditStatementEnabled
}

/**
 * The credit web view's sign-on journeys: the full one (with the user's one-time code) where it is
 * on, else the basic one.
 */
data class CreditSSOConfigs(
    @SerializedName("isFullJorneySignInEnabled") val isFullJorneySignInEnabled: Boolean = false,
    @SerializedName("fullJorneySignIn") val fullJorneySignIn: String? = null,
    @SerializedName("basicJourneySignIn") val basicJourneySignIn: String? = null
)
