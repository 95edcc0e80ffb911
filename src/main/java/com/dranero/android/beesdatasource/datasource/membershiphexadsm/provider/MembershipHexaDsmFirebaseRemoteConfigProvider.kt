/*
 * Exposes the membership HEXA remote-config key: whether it is switched on, its section switches,
 * and its endpoints, which carry no fields.
 */
package com.dranero.android.beesdatasource.datasource.membershiphexadsm.provider

import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmConfigs
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmEndpoints

interface MembershipHexaDsmFirebaseRemoteConfigProvider {
    val isEnabled: Boolean
    fun getConfigs(): MembershipHexaDsmConfigs
    fun getEndpoints(): MembershipHexaDsmEndpoints
}
