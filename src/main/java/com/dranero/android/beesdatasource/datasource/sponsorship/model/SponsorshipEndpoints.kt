package com.dranero.android.beesdatasource.datasource.sponsorship.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/** The sponsorship key has no endpoints. */
class SponsorshipEndpoints : Endpoints
