package com.dranero.android.beesdatasource.datasource.network.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/** The network-error popup key has no endpoints. */
class NetworkDnsPopupEndpoints : Endpoints
