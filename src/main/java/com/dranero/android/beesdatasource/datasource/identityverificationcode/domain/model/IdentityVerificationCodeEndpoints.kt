package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property verificationCode the identity service's resource that issues a user's one-time code.
 */
class IdentityVerificationCodeEndpoints(
    @SerializedName("verificationCode") var verificationCode: String
) : Endpoints
