package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The identity-verification configs block (the feature's switch is the block's `enabled`).
 */
class IdentityVerificationCodeConfigs : Configs
