/*
 * Hands back the provider's sponsorship settings as they are, with no caching or defaults of its
 * own.
 */
package com.dranero.android.beesdatasource.datasource.sponsorship

import com.dranero.android.beesdatasource.datasource.sponsorship.model.SponsorshipConfigs
import com.dranero.android.beesdatasource.datasource.sponsorship.provider.SponsorshipFirebaseRemoteConfigProvider

class SponsorshipRepositoryImpl(
    private val provider: SponsorshipFirebaseRemoteConfigProvider
) : SponsorshipRepository {
    override fun getConfigs(): SponsorshipConfigs = provider.getConfigs()
}
