package com.dranero.android.beesdatasource.datasource.search.model.firebase

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * The search module's endpoints block (the search endpoints are the browse module's).
 */
class SearchEndpoints : Endpoints
