package com.dranero.android.beesdatasource.datasource.deeplink

/**
 * Reads the deeplink configs of a module by the name of its remote-config block; a module
 * whose block has no configs throws NoFirebaseProviderConfigsException.
 */
interface DeeplinkRepository {
    fun getConfigs(featureConfigurationName: String): DeeplinkConfigs
}
