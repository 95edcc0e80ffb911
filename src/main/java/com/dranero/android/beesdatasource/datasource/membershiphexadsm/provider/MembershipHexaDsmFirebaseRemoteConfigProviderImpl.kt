/*
 * Binds the membership hexa DSM module to the shared module remote config provider. It supplies
 * the lookup key and a Gson reflection type for the module's environment configuration, and takes
 * its enabled flag from that configuration.
 */
package com.dranero.android.beesdatasource.datasource.membershiphexadsm.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmConfigs
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.model.MembershipHexaDsmEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class MembershipHexaDsmFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<MembershipHexaDsmEndpoints, MembershipHexaDsmConfigs>(firebaseProvider),
    MembershipHexaDsmFirebaseRemoteConfigProvider {

    companion object {
        const val ACCOUNT_ACCESS_MANAGEMENT_CONFIGURATION = "membership_hexa_dsm_configurations"
    }

    override fun getKey(): String = ACCOUNT_ACCESS_MANAGEMENT_CONFIGURATION

    /**
     * This is read again from getEnvironmentConfiguration on each access, so it follows whatever
     * configuration the base class returns at that moment.
     */
    override val isEnabled: Boolean
        get() = getEnvironmentConfiguration().enabled

    /**
     * The anonymous TypeToken subclass keeps the generic arguments, which erasure would drop from
     * a plain class literal.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<MembershipHexaDsmEndpoints, MembershipHexaDsmConfigs>?>() {}.type
}
