package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/** The sort and filter options have no endpoints of their own. */
class SortFilterEndpoints : Endpoints
