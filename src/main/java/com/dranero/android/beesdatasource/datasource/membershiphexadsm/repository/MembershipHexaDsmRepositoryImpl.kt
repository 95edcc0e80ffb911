/*
 * Exposes the membership hexa DSM configs and endpoints by delegating both to the module's remote
 * config provider.
 */
package com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository

import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmConfigs
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmEndpoints
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.provider.MembershipHexaDsmFirebaseRemoteConfigProvider

class MembershipHexaDsmRepositoryImpl(
    private val firebaseRemoteConfigProvider: MembershipHexaDsmFirebaseRemoteConfigProvider
) : MembershipHexaDsmRepository {
    /**
     * This is a getter rather than a stored value, so each read calls the provider again and
     * nothing is cached here.
     */
    override val configs: MembershipHexaDsmConfigs
        get() = firebaseRemoteConfigProvider.getConfigs()

    override val endpoints: MembershipHexaDsmEndpoints
        get() = firebaseRemoteConfigProvider.getEndpoints()
}
