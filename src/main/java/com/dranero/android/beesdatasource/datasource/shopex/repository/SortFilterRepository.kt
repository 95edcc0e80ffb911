package com.dranero.android.beesdatasource.datasource.shopex.repository

import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterConfigs

/** The sort and filter options each product list offers (search, catalogue, recommendations, deals). */
interface SortFilterRepository {
    fun getConfigs(): SortFilterConfigs
}
