package com.dranero.android.beesdatasource.datasource.membershiphexadsm.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The membership key has no endpoints.
 */
class MembershipHexaDsmEndpoints : Endpoints
