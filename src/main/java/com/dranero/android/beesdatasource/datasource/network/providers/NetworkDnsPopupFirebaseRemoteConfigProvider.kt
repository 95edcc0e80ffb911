/*
 * Gives the network-error popup's remote-config settings, exposing only configs and no endpoints.
 */
package com.dranero.android.beesdatasource.datasource.network.providers

import com.dranero.android.beesdatasource.datasource.network.model.NetworkDnsPopupConfigs

interface NetworkDnsPopupFirebaseRemoteConfigProvider {
    fun getConfigs(): NetworkDnsPopupConfigs
}
