/*
 * Static entry point that sets the rating endpoints from a bundle's base URL, clears and reloads
 * the cache, stores the rating case the bundle describes and then triggers rating loading. The
 * repository and handler come lazily from Koin, so each resolves on first use and not at class
 * load.
 */
package com.dranero.android.ratings.config

import android.os.Bundle
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.enums.EntryMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import unnamed.AppCacheStore
import unnamed.RatingCase
import unnamed.RatingEndpoints
import unnamed.RatingRepository

class RatingService {

    companion object {

        private val ratingRepositoryLazy =
            KoinJavaComponent.inject<RatingRepository>(RatingRepository::class.java)
        private val ratingHandlerLazy =
            KoinJavaComponent.inject<LoadRatingHandler>(LoadRatingHandler::class.java)

        private fun getRatingHandler(): LoadRatingHandler = ratingHandlerLazy.value
        private fun getRatingRepository(): RatingRepository = ratingRepositoryLazy.value

        /**
         * Each endpoint is the base URL plus a fixed path, so a base B gives B/rest/V1/rate/submit
         * for feedback and B/rest/V1/rating/configV2 for the config.
         */
        fun setBaseUrl(baseUrl: String) {
            val endpointUrl = "$baseUrl/rest/V1/order/list"
            RatingEndpoints.setEndpoints(
                baseUrl = baseUrl,
                getOrdersEndpoint = "$baseUrl/rest/V1/order/list",
                getReceiptListEndpoint = endpointUrl,
                submitFeedbackEndpoint = "$baseUrl/rest/V1/rate/submit",
                ratingConfigEndpoint = "$baseUrl/rest/V1/rating/configV2"
            )
        }

        fun createUseCase(bundle: Bundle?): RatingCase? {
            val useCaseType = bundle?.getSerializable("useCaseType") as? UseCaseType
            val useCaseId = bundle?.getString("useCaseId")
            val entryMethod = bundle?.getSerializable("entryMethod") as? EntryMethod

            val requestType = bundle?.getString("requestType")

            // This sets the endpoints as a side effect, so calling createUseCase on its own also
            // sets the base URL.
            setBaseUrl(baseUrl = bundle?.getString("base_url") ?: "")

            // A case is built only when the id is non-blank and both serialized enums are present
            // with the expected types; requestType may stay null.
            if (!useCaseId.isNullOrBlank() && useCaseType != null && entryMethod != null) {
                return RatingCase(
                    useCaseType = useCaseType,
                    useCaseId = useCaseId,
                    entryMethod = entryMethod,
                    requestType = requestType
                )
            }

            return null
        }

        fun initRatingService(bundle: Bundle?) {
            setBaseUrl(baseUrl = bundle?.getString("base_url") ?: "")
            AppCacheStore.clearCache()

            // The cache is cleared synchronously first, then one coroutine on the default
            // dispatcher loads the cache, caches the case if one was built and only then loads the
            // rating.
            CoroutineScope(Dispatchers.Default).launch {
                getRatingRepository().loadCache()
                createUseCase(bundle)?.let {
                    getRatingRepository().cacheRatingCase(it)
                }
                getRatingHandler().loadRating()
            }
        }
    }
}
