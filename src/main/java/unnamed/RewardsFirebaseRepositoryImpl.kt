package unnamed

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Reads the rewards endpoints from the remote configuration `rewards_configuration`. */
class RewardsFirebaseRepositoryImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<RewardsEndpoints, RewardsFirebaseRepositoryImpl.RewardsConfigs>(firebaseProvider),
    RewardsFirebaseRepository {

    /** The module's configs; the flags in it are read through the SDK's feature flags. */
    class RewardsConfigs : Configs

    override fun getKey(): String = "rewards_configuration"

    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<RewardsEndpoints, RewardsConfigs>?>() {}.type
}
