package com.dranero.android.beesdatasource.datasource.myaccount.model

import unnamed.s3b

/**
 * With no arguments: empty endpoint and disabled.
 */
data class Fintech(
    @s3b("endpoint")
    val endpoint: String = "",
    @s3b("isEnabled")
    val isEnabled: Boolean = false
)
