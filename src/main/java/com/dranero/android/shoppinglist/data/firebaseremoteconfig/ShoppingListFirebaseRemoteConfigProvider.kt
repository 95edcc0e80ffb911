package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import android.content.Context
import com.dranero.android.shoppinglist.data.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.Locale
import unnamed.RioConfigurationMap

/**
 * The shopping list's remote configuration ("shopping_list_configuration", one block per
 * environment), read and parsed on each call, so a fetched value applies at once.
 */
class ShoppingListFirebaseRemoteConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val env: String,
    private val context: Context,
) {

    fun getConfiguration(): ShoppingListConfiguration {
        val json = firebaseRemoteConfig.getString(CONFIGURATION_KEY)
        val configuration = runCatching { Gson().fromJson(json, RioConfigurationMap::class.java) }.getOrNull()
        return configuration?.getValueFor(env.lowercase(Locale.ROOT))
            ?.let { Gson().fromJson(it, ShoppingListConfiguration::class.java) }
            ?: ShoppingListConfiguration()
    }

    fun isEnabled(): Boolean = getConfiguration().enabled

    /** Throws when the environment's block has no configs. */
    fun getConfigs(): ShoppingListConfigsDTO =
        getConfiguration().configs ?: throw Exception(context.getString(R.string.shoppinglist_configs_exception))

    /** Throws when the environment's block has no endpoints. */
    fun getEndpoints(): ShoppingListEndpoints =
        runCatching { getConfiguration().endpoints }.getOrNull()
            ?: throw Exception(context.getString(R.string.shoppinglist_endpoints_exception))

    companion object {
        const val CONFIGURATION_KEY = "shopping_list_configuration"
    }
}
