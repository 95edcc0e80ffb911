package com.dranero.android.beesdatasource.datasource.common.zendesk

/**
 * The in-app messaging (customer support chat) channel: set up once at start with its channel
 * key, read by the support screens that open the chat.
 */
interface ZendeskMessageRepository {
    fun initialize(channelKey: String)
    fun getChannelKey(): String?
}
