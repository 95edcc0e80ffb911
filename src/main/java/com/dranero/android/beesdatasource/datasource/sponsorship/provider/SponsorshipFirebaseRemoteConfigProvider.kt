/*
 * Reads the sponsorship_configuration remote-config block into SponsorshipConfigs through the
 * ModuleFirebaseRemoteConfigProvider base, naming only the key and the Gson type.
 */
package com.dranero.android.beesdatasource.datasource.sponsorship.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.sponsorship.model.SponsorshipConfigs
import com.dranero.android.beesdatasource.datasource.sponsorship.model.SponsorshipEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SponsorshipFirebaseRemoteConfigProvider(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<SponsorshipEndpoints, SponsorshipConfigs>(firebaseProvider) {

    /**
     * The remote-config key whose block is parsed.
     */
    override fun getKey(): String = "sponsorship_configuration"

    /**
     * The anonymous TypeToken subclass keeps SponsorshipEndpoints and SponsorshipConfigs as
     * generic arguments at runtime, so Gson parses into the right types despite erasure.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<SponsorshipEndpoints, SponsorshipConfigs>?>() {}.type
}
