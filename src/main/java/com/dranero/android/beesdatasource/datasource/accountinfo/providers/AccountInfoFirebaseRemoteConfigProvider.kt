/*
 * Declares the remote config contract for account info by binding the shared
 * FirebaseRemoteConfigRepository to AccountInfoConfigs and AccountInfoEndpoints, adding no members
 * of its own.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.providers

import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoConfigs
import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoEndpoints
import com.dranero.android.beesdatasource.datasource.common.FirebaseRemoteConfigRepository

interface AccountInfoFirebaseRemoteConfigProvider :
    FirebaseRemoteConfigRepository<AccountInfoConfigs, AccountInfoEndpoints>
