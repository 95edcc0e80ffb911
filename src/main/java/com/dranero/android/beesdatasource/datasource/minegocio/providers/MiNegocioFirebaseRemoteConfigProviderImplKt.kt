/*
 * Holds a private key string naming the same remote config entry.
 */
@file:JvmName("MiNegocioFirebaseRemoteConfigProviderImplKt")

package com.dranero.android.beesdatasource.datasource.minegocio.providers

private const val INSIGHTS_CONFIGURATION_KEY = "mi_negocio_configuration"
