/*
 * A thin pass-through from the redirect button provider to its callers. It adds no defaults, so a
 * missing redirectPath reaches callers as null.
 */
package com.dranero.android.beesdatasource.datasource.redirectbutton.repository

import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonConfigs
import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonEndpoints
import com.dranero.android.beesdatasource.datasource.redirectbutton.provider.RedirectButtonFirebaseRemoteConfigProvider

/**
 * The redirect page's remote configuration (its path and cookie), read on each call.
 */
class RedirectButtonRepository(private val provider: RedirectButtonFirebaseRemoteConfigProvider) {
    fun getEndpoints(): RedirectButtonEndpoints = provider.getEndpoints()
    fun getConfigs(): RedirectButtonConfigs = provider.getConfigs()
}
