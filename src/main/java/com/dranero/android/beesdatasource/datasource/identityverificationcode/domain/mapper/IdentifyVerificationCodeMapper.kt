/*
 * Maps the verification-code response to the domain model and turns a missing code into an empty
 * string, so the domain value is never null; a body without verificationCode gives
 * IdentifyVerificationCode("").
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.mapper

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.dto.IdentifyVerificationCodeDto
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode

class IdentifyVerificationCodeMapper : DataRemoteMapper<IdentifyVerificationCodeDto, IdentifyVerificationCode>() {
    override fun toDomain(data: IdentifyVerificationCodeDto) = IdentifyVerificationCode(data.verificationCode.orEmpty())
}
