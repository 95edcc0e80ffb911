package com.dranero.android.beesdatasource.datasource.myaccount.repository

import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubConfigs

/**
 * Whether the account hub replaces the account page, and its settings.
 */
interface MyAccountHubRepository {
    fun isEnabled(): Boolean
    fun getConfigs(): MyAccountHubConfigs
}
