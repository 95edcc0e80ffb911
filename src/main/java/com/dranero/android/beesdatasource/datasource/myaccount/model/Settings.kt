package com.dranero.android.beesdatasource.datasource.myaccount.model

import unnamed.s3b

/**
 * Disabled when constructed with no arguments.
 */
data class Settings(
    @s3b("isEnabled")
    val isEnabled: Boolean = false
)
