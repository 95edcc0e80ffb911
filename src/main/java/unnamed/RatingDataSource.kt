package unnamed

import java.util.Locale

/**
 * What the rating repository reads from the app: its flags, the account, the locale and the
 * endpoints.
 */
interface RatingDataSource {
    fun getConfiguration(): RatingFeatureFlags
    suspend fun getAccountId(): String
    suspend fun getLocale(): Locale
    fun getRatingEndpoints(): EndpointConfig
}
