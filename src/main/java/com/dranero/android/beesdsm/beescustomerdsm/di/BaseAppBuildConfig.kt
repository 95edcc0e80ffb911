/*
 * Holds a nullable production flag, left null unless a caller supplies one.
 */
package com.dranero.android.beesdsm.beescustomerdsm.di

data class BaseAppBuildConfig(
    val isProdEnvironment: Boolean? = null,
)
