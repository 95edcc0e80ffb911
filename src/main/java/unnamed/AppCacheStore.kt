/*
 * Keeps app-wide session and rating values in one shared LruCache under fixed string keys. Each
 * value has a read property and a setter that stores it. When nothing is stored, locale,
 * ratingRemoteConfigs and ratingRemoteConfigEndpoints fall back to defaults, customerId,
 * ratingCase and ratingConfig give null, and subcategory must be set first. The three isRating
 * flags read ratingRemoteConfigs, so they follow its defaults until flags are stored.
 */
package unnamed

import android.util.LruCache
import java.util.Locale

object AppCacheStore {

    private const val maxSize = 1024
    private const val customerIdCacheKey = "customerIdCacheKey"
    private const val localeCacheKey = "localeCacheKey"
    private const val ratingCaseCacheKey = "ratingCaseCacheKey"
    private const val ratingConfigCacheKey = "ratingConfigCacheKey"
    private const val ratingRemoteConfigsCacheKey = "ratingRemoteConfigsCacheKey"
    private const val ratingRemoteConfigEndpointsCacheKey = "ratingRemoteConfigEndpointsCacheKey"
    private const val subcategoryCacheKey = "subcategory"
    /**
     * LruCache's default sizing counts each entry as one, so maxSize caps the number of entries.
     * The cache is public, so other code can read and write these keys.
     */
    val cache = LruCache<String, Any>(maxSize)


    /**
     * After this, the defaulting readers fall back, and subcategory throws until it is set again.
     */
    fun clearCache() {
        cache.evictAll()
    }

    val customerId: String?
        get() = cache[customerIdCacheKey] as String?

    fun setCustomerId(value: String): Any? = cache.put(customerIdCacheKey, value)

    val locale: Locale
        get() = (cache[localeCacheKey] as? Locale) ?: Locale.getDefault()

    /**
     * Each setter returns LruCache.put's result: the value it replaced, or null.
     */
    fun setLocale(value: Locale): Any? = cache.put(localeCacheKey, value)

    val ratingCase: RatingCase?
        get() = cache[ratingCaseCacheKey] as? RatingCase

    fun setRatingCase(value: RatingCase): Any? = cache.put(ratingCaseCacheKey, value)

    val ratingConfig: RatingConfig?
        get() = cache[ratingConfigCacheKey] as? RatingConfig

    fun setRatingConfig(value: RatingConfig): Any? = cache.put(ratingConfigCacheKey, value)

    /**
     * When unset, a new RatingFeatureFlags() is built on every read and is not stored.
     */
    val ratingRemoteConfigs: RatingFeatureFlags
        get() = (cache[ratingRemoteConfigsCacheKey] as? RatingFeatureFlags)
            ?: RatingFeatureFlags()

    fun setRatingRemoteConfigs(value: RatingFeatureFlags): Any? = cache.put(ratingRemoteConfigsCacheKey, value)

    val ratingRemoteConfigEndpoints: EndpointConfig
        get() = (cache[ratingRemoteConfigEndpointsCacheKey] as? EndpointConfig) ?: EndpointConfig()

    fun setRatingRemoteConfigEndpoints(value: EndpointConfig): Any? =
        cache.put(ratingRemoteConfigEndpointsCacheKey, value)

    /**
     * This is a non-null cast, so reading before setSubcategory, or after clearCache, throws.
     */
    val subcategory: String
        get() = cache[subcategoryCacheKey] as String

    fun setSubcategory(value: String): Any? = cache.put(subcategoryCacheKey, value)

    val isRatingEnabled: Boolean
        get() = ratingRemoteConfigs.multipleRatingsInHomeEnabled
    val isRatingOptionEnabled: Boolean
        get() = ratingRemoteConfigs.ratingsNewDesignEnabled
    val isRatingCaseEnabled: Boolean
        get() = ratingRemoteConfigs.ratingPreviewCardEnabled
}
