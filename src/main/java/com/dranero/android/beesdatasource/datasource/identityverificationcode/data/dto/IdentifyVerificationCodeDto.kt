/*
 * Response body of the verification-code call; the code may be missing, so it is nullable.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.data.dto

import com.google.gson.annotations.SerializedName

data class IdentifyVerificationCodeDto(
    @SerializedName("verificationCode") val verificationCode: String?
)
