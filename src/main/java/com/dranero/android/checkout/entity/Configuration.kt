/*
 * Bundles account data and feature flags into one immutable value.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags

import unnamed.AccountCommons

data class Configuration(
    val accountCommons: AccountCommons,
    val featureFlags: FeatureFlags
)
