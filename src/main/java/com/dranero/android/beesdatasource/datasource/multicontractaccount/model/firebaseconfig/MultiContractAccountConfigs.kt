package com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The multi-contract module's configs block (the module's switch is the block's `enabled`).
 */
class MultiContractAccountConfigs : Configs
