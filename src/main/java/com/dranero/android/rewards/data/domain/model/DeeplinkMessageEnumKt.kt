/*
 * Maps each rewards error type to a deeplink message: three types get their own message, and every
 * other type gets the system error message.
 */
@file:JvmName("DeeplinkMessageEnumKt")

package com.dranero.android.rewards.data.domain.model

fun RewardsErrorType.toDeeplinkMessage() =
    when (this) {
        RewardsErrorType.NO_PROGRAM_AVAILABLE -> DeeplinkMessageEnum.ACCOUNT_NOT_ELIGIBLE.message
        RewardsErrorType.USER_NOT_ENROLLED -> DeeplinkMessageEnum.ACCOUNT_NOT_ENROLLED.message
        RewardsErrorType.CANCELED_CHALLENGE -> DeeplinkMessageEnum.CHALLENGE_NOT_FOUND.message
        else -> DeeplinkMessageEnum.SYSTEM_ERROR.message
    }
