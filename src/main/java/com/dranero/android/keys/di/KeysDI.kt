package com.dranero.android.keys.di

import com.dranero.android.keys.provider.KeysSettingsProviderImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AppSecrets

/**
 * The keys module of a build type. The native keys library (KeysNativeProviderImpl) is not part
 * of this build, so every build type reads its keys from the settings.
 */
class KeysDI private constructor() {

    fun getModule(buildType: String): Module = module {
        single<AppSecrets> { KeysSettingsProviderImpl() }
    }

    companion object {
        val instance: KeysDI = KeysDI()
    }
}
