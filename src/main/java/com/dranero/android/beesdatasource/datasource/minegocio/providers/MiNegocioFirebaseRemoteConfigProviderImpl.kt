/*
 * Decides whether the Mi Negocio module is on for a delivery center, segment and vendor. The key
 * and type token tell the generic remote config base class which entry to read and how to parse it
 * into endpoints and configs. The feature flag gate runs first, before any account data is read.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioConfig
import com.dranero.android.beesdatasource.datasource.minegocio.models.MiNegocioEndpoints
import com.dranero.android.sdk.featureflag.provider.enums.MiNegocioFeatureFlag

import java.lang.reflect.Type

import unnamed.FeatureFlagProvider
import com.google.gson.reflect.TypeToken

class MiNegocioFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider,
    private val sdkFeatureFlagsDI: FeatureFlagProvider
) : ModuleFirebaseRemoteConfigProvider<MiNegocioEndpoints, MiNegocioConfig>(firebaseProvider),
    MiNegocioFirebaseRemoteConfigProvider {

    override fun getKey(): String = "mi_negocio_configuration"

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime, so the base class
     * can parse the nullable EnvironmentConfiguration.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<MiNegocioEndpoints, MiNegocioConfig>?>() {}.type

    override fun isMiNegocioEnabled(deliveryCenterId: String, segmentId: String, vendorId: String): Boolean {
        // Verify the rollout status from the feature flag
        if (!sdkFeatureFlagsDI.isFeatureEnabled(MiNegocioFeatureFlag.MODULE)) {
            return false
        }

        val miNegocioAccounts = getEndpoints().accounts

        // With no filter switched on, every caller is enabled. With any filter on, at least one
        // account must match on an enabled field, and a null account list leaves all three flags
        // false.
        return if (getConfigs().shouldFilterByDdc || getConfigs().shouldFilterBySegment || getConfigs().shouldFilterByVendor) {
            var contemDdc = false
            var contemSegment = false
            var contemVendor = false
            miNegocioAccounts?.forEach {
                // The else-if chain lets each account set at most one flag: an account matching
                // both delivery center and segment only sets contemDdc.
                if (getConfigs().shouldFilterByDdc && it.deliveryCenterId == deliveryCenterId) {
                    contemDdc = true
                } else if (getConfigs().shouldFilterBySegment && it.segmentId == segmentId) {
                    contemSegment = true
                } else if (getConfigs().shouldFilterByVendor && it.vendorId == vendorId) {
                    contemVendor = true
                }
            }
            contemDdc || contemSegment || contemVendor
        } else true
    }
}
