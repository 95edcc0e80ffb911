package com.dranero.android.beesdatasource.datasource.dataconsent.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The data-consent key: only its enabled flag is read.
 */
class DataConsentConfigs : Configs

class DataConsentEndpoints : Endpoints
