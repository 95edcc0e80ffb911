package com.dranero.android.beesdatasource.datasource.myaccount.model

import unnamed.s3b

/**
 * With no arguments: empty endpoint, and both flags off.
 */
data class Coupons(
    @s3b("endpoint")
    val endpoint: String = "",
    @s3b("isEnabled")
    val isEnabled: Boolean = false,
    @s3b("isNativeFlowEnabled")
    val isNativeFlowEnabled: Boolean = false
)
