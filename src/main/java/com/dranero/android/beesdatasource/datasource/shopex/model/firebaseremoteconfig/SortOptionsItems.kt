package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import unnamed.s3b

/**
 * Defaults describe a disabled item with no default option or options.
 */
data class SortOptionsItems(
    @s3b("enabled") var enabled: Boolean = false,
    @s3b("defaultOption") var defaultOption: String? = null,
    @s3b("options") var options: List<String>? = null
)
