package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import java.lang.reflect.Type

/**
 * Reads a remote-config key as the block of the app's environment.
 */
interface FirebaseRemoteConfigProvider {

    /**
     * @param key the remote-config key.
     * @param type the type of EnvironmentConfiguration<DataType, KeyType>, e.g. from [getEnvironmentType].
     */
    fun <DataType : Any, KeyType : Any> get(key: String, type: Type): EnvironmentConfiguration<DataType, KeyType>
}
