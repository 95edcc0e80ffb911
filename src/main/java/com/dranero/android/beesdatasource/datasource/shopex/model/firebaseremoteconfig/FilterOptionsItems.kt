package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import unnamed.s3b

/**
 * With no arguments, an item is disabled and has no options.
 */
data class FilterOptionsItems(
    @s3b("enabled")
    var enabled: Boolean = false,
    @s3b("options")
    var options: List<String>? = null
)
