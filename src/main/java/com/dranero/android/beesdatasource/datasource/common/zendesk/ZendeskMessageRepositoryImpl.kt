/*
 * Keeps the messaging channel key in shared preferences under one fixed name. initialize writes or
 * clears it, and getChannelKey reads it back. Instances hold no state of their own, so every
 * instance sees the same stored key.
 */
package com.dranero.android.beesdatasource.datasource.common.zendesk

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider

/** A blank key leaves the channel unset. */
class ZendeskMessageRepositoryImpl(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : ZendeskMessageRepository {

    override fun initialize(channelKey: String) {
        // Blank covers empty and whitespace-only input, so "  " clears any earlier key instead of
        // storing spaces.
        if (channelKey.isBlank()) {
            sharedPreferencesProvider.remove(CHANNEL_KEY)
        } else {
            sharedPreferencesProvider.save(channelKey, DataType.STRING, CHANNEL_KEY)
        }
    }

    override fun getChannelKey(): String? =
        sharedPreferencesProvider.retrieve(String::class.java, DataType.STRING, CHANNEL_KEY)

    companion object {
        // One name shared by the save, remove and retrieve calls; renaming it leaves an already
        // stored key unread.
        private const val CHANNEL_KEY = "zendesk_message_channel_key"
    }
}
