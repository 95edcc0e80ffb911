package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import unnamed.s3b

/**
 * Its only property defaults to null, so it builds with no arguments.
 */
data class SortFilterConfigs(
    @s3b("sortFilterOptions")
    var sortFilterOptions: SortFilterOptions? = null
) : Configs
