/*
 * Reads the coupons block through the shared base class and rewrites both page addresses each time
 * configs is read. CouponsEndpoints has no fields, so the block's endpoints part carries nothing
 * used here.
 */
package com.dranero.android.beesdatasource.datasource.coupons.repository

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.sdk.network.NetworkSettings
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.lang.reflect.Type

/** The coupons' remote-config block; a relative page address is resolved against the app's services. */
class CouponsRepositoryImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<CouponsEndpoints, CouponsConfigs>(firebaseProvider), CouponsRepository {

    override fun getKey(): String = "coupons_configuration"

    /**
     * The nullable EnvironmentConfiguration type with these two arguments, for deserializing the
     * block.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<CouponsEndpoints, CouponsConfigs>?>() {}.type

    override val configs: CouponsConfigs
        get() = getConfigs().let { it.copy(baseUrl = page(it.baseUrl), legacyBaseUrl = page(it.legacyBaseUrl)) }

    private fun page(url: String): String =
        if (url.isEmpty()) "" else NetworkSettings.baseUrl.toHttpUrl().resolve(url)?.toString()?.trimEnd('/') ?: url
}
