/*
 * Exposes the sponsorship settings: the domains the sponsored-data session leaves out.
 */
package com.dranero.android.beesdatasource.datasource.sponsorship

import com.dranero.android.beesdatasource.datasource.sponsorship.model.SponsorshipConfigs

interface SponsorshipRepository {
    fun getConfigs(): SponsorshipConfigs
}
