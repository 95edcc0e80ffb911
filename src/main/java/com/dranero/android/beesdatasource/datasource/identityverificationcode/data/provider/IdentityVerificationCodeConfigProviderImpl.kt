/*
 * Reads the identity_verification_code_configuration remote-config key through the shared
 * ModuleFirebaseRemoteConfigProvider base, which supplies getConfigs and getEndpoints. This class
 * names the key and the parse type. It also exposes the environment block's enabled flag as the
 * feature switch.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.data.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeConfigs
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeEndpoints
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentityVerificationCodeConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class IdentityVerificationCodeConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<IdentityVerificationCodeEndpoints, IdentityVerificationCodeConfigs>(firebaseRemoteConfigProvider),
    IdentityVerificationCodeConfigProvider {

    override fun getKey(): String = IDENTITY_VERIFICATION_CODE_CONFIGURATION_KEY

    /**
     * The TypeToken subclass keeps both generic arguments at runtime, so the parsed value carries
     * typed endpoints and configs rather than erased ones.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<IdentityVerificationCodeEndpoints, IdentityVerificationCodeConfigs>?>() {}.type

    /**
     * The switch is the environment block's enabled field, not a field of
     * IdentityVerificationCodeConfigs, which declares none.
     */
    override fun isEnabled(): Boolean = getEnvironmentConfiguration().enabled

    companion object {
        const val IDENTITY_VERIFICATION_CODE_CONFIGURATION_KEY = "identity_verification_code_configuration"
    }
}
