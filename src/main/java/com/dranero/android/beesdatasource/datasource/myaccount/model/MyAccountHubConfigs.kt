/*
 * Groups the coupons, fintech and settings sections into one object, and implements Configs so it
 * can serve as the configs type of a module provider.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.newrelic.com.google.gson.annotations.SerializedName

class MyAccountHubConfigs(
    @SerializedName("coupons")
    val coupons: Coupons,
    @SerializedName("fintech")
    val fintech: Fintech,
    @SerializedName("settings")
    val settings: Settings
) : Configs
