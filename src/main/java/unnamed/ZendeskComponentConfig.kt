/*
 * Holds the channel key, base URL, version name and OS version.
 */
package unnamed

data class ZendeskComponentConfig(
    val channelKey: ChannelKey,
    val baseUrl: String,
    val versionName: String,
    val osVersion: String,
)
