package com.dranero.android.checkout.entity.remoteconfig

/**
 * Whether checkout takes delivery instructions, and at most how many characters.
 */
data class DeliveryInstructionsFlags(
    val enabled: Boolean = false,
    val maxLength: Int = 0
)
