/*
 * Writes an MSAL configuration JSON, built from the settings SDKOAuth holds, into the app's
 * no-backup files directory and returns that file. create reads SDKOAuth.getInstance(), which
 * throws until SDKOAuth.init has run. getConfigFile lists one B2C authority, the default policy's,
 * marked as default, with account mode MULTIPLE.
 */
package com.dranero.android.sdk.oauth.b2c

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** Writes the MSAL configuration file that the client application is created from. */
class PublicClientCacheFactory {

    /** An authority of one policy. */
    data class AuthorityConfig(val policy: String, val authorityUrl: String)

    fun create(): PublicClientConfig = PublicClientConfig(SDKOAuth.getInstance().configuration)

    class PublicClientConfig(private val configuration: MSALBusinessConfiguration) {

        fun getConfigFile(context: Context): File {
            val authority = configuration.getAuthority(configuration.defaultPolicy)
            val json = JSONObject()
                .put("client_id", configuration.clientId)
                .put("redirect_uri", configuration.redirectUri)
                .put("account_mode", "MULTIPLE")
                .put("authorities", JSONArray().put(
                    JSONObject().put("type", "B2C").put("authority_url", authority.authorityUrl).put("default", true)
                ))
            // Each call overwrites the same file.
            return File(context.noBackupFilesDir, CONFIG_FILE_NAME).apply { writeText(json.toString()) }
        }
    }

    private companion object {
        const val CONFIG_FILE_NAME = "msal_config.json"
    }
}
