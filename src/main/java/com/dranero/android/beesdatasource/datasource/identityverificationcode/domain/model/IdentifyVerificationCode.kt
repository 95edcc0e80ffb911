package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model

/**
 * A one-time code that proves the signed-in user's identity to a partner's web page (single sign-on).
 */
data class IdentifyVerificationCode(val verificationCode: String)
