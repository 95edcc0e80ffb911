/*
 * Account security settings parsed by Gson from remote config; createPinEnabled stays false unless
 * the JSON sets it.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

data class AccountSecurityConfigs(
    @SerializedName("createPinEnabled")
    val createPinEnabled: Boolean = false
) : Configs
