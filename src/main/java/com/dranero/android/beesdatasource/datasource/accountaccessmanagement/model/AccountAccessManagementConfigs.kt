package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The access-management configs block (the feature's switch is the block's `enabled`).
 */
class AccountAccessManagementConfigs : Configs
