/*
 * Models the result of getting an SSO URL: disabled, failed, or success with the URL string.
 */
package com.dranero.android.checkout.paymentselection.presentation.model

sealed class SSOUrlState {
    object Disabled : SSOUrlState()
    object Error : SSOUrlState()
    data class Success(val url: String) : SSOUrlState()
}
