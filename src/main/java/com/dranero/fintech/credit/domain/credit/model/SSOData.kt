package com.dranero.fintech.credit.domain.credit.model

/**
 * The credit web view's sign-on page: its URL template, the journey, the user's one-time code
 * (the full journey only) and the access token the page takes as its id-token hint.
 */
data class SSOData(
    val ssoUrl: String,
    val ssoSignin: String,
    val ssoVerificationCode: String?,
    val ssoToken: String
)
