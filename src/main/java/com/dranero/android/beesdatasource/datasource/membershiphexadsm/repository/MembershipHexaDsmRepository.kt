/*
 * Exposes the membership HEXA configs and endpoints as read-only properties; implementations
 * decide whether each read fetches them anew.
 */
package com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository

import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmConfigs
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmEndpoints

interface MembershipHexaDsmRepository {
    val configs: MembershipHexaDsmConfigs
    val endpoints: MembershipHexaDsmEndpoints
}
