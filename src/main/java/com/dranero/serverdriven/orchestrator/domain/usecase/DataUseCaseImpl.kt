/*
 * Builds and sends server-driven screen requests through KeeperRepository. getData resolves the
 * URL in a fixed order. First, user-preference query entries are swapped for stored values. Then
 * the locale fills {countryCode} and {language}. Last, caller parameters either fill {name}
 * placeholders or become query parameters. Headers are gathered on each call from the current
 * user, analytics traits, the OAuth token, consent flags and stored preferences whose keys start
 * with x-. For "get" requests the query parameters are appended to the URL, and the same map is
 * also passed to the repository for every method.
 */
package com.dranero.serverdriven.orchestrator.domain.usecase

import android.net.Uri
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.serverdriven.orchestrator.commons.DataConsentCommon
import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository
import com.dranero.serverdriven.orchestrator.keeper.model.ScreenModel
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction
import com.segment.analytics.Traits
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.FeatureFlagProvider

private const val FAKE_TOKEN = ""
private const val HEADER_PREFERENCE_PREFIX = "x-"
const val HEADER_OS = "x-os"
const val HEADER_OS_VALUE = "android"
const val HEADER_USER_ID = "x-segment-id"
const val HEADER_POC_ID = "x-poc-id"
const val HEADER_TOKEN = "x-token"
const val HEADER_TOKEN_TYPE = "x-token-type"
const val HEADER_VENDOR_ID = "x-vendor-id"
const val TOKEN_TYPE_VALUE = "jwt"
const val HEADER_CURRENT_USER_ID = "x-current-user-id"
const val HEADER_TRACK_REQUIRED = "track-required"
const val HEADER_TRACK_REQUIRED_VALUE = "true"
const val HEADER_TRACK_PERFORMANCE = "track-performance"
const val HEADER_TRACK_FUNCTIONAL = "track-functional"
const val HEADER_TRACK_TARGETING = "track-targeting"
const val HEADER_TRACK_SOCIAL_MEDIA = "track-social_media"

const val COUNTRY_CODE = "{countryCode}"
const val LANGUAGE = "{language}"

const val HEADER_APP_VERSION = "x-app-version"
private const val URL_USER_PREFERENCE_PARAM_KEY = "url_user:"
private const val USER_PREFERENCE_PARAM_KEY = "user:"

class DataUseCaseImpl(
    private val repository: KeeperRepository,
    private val userRepository: UserRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val analyticsTracker: AnalyticsTracker,
    appVersionName: String,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataConsentCommon: DataConsentCommon,
    private val sdkFeatureFlagsDI: FeatureFlagProvider
): DataUseCase {
    /**
     * Fixed headers built once at construction and copied into each request's header map.
     */
    private val commonHeaderMap = hashMapOf(
        HEADER_OS to HEADER_OS_VALUE,
        HEADER_APP_VERSION to appVersionName
    )

    override suspend fun getData(url: String, requestMethod: String, parameters: Map<String, String>): ScreenModel? {
        val queryParameters = mutableMapOf<String, String>()
        val headers = getHeaders()
        val urlWithCountryInfo = replaceCountryInfo(replaceUserPreferences(url))
        val urlWithParameters = handleParameters(urlWithCountryInfo, parameters, queryParameters)

        // Only the exact lowercase "get" appends query parameters to the URL; any other method
        // string, including "GET", leaves the URL as it is.
        val finalUrl = if(requestMethod == "get") {
            getUrlWithQueryParameters(urlWithParameters, queryParameters)
        } else {
            urlWithParameters
        }

        return repository.getData(
            url = finalUrl,
            requestMethod = requestMethod,
            parameters = queryParameters,
            headers = headers
        )
    }

    /**
     * Delegates to the ScreenModel overload and passes any payloadAction to the callback before
     * returning. It returns the raw json, or null when no screen came back.
     */
    override suspend fun getData(url: String, requestMethod: String, parameters: Map<String, String>, payloadActionCallback: (payloadAction: PayloadAction) -> Unit): String? {
        val data = getData(url, requestMethod, parameters)

        data?.payloadAction?.let {
            payloadActionCallback.invoke(it)
        }
        return data?.json
    }

    private suspend fun getHeaders(): Map<String, String> {
        val user = userRepository.getCurrentUser().first()
        // An empty user ID becomes null, so the current-user header is left out.
        val userId = user?.userID?.ifEmpty { null }
        val accountId = getAccountId(user)
        val vendorId = getVendorId(user)
        // The anonymous ID is read from the analytics traits and is null when no traits are
        // present, so no segment header is sent.
        val segmentId = (analyticsTracker.analyticsContext()["traits"] as Traits?)?.anonymousId()
        val token = getToken()
        val preference = getValueWithKeyPrefix()

        return hashMapOf<String, String>().apply {
            putAll(commonHeaderMap)
            accountId?.let {
                put(HEADER_POC_ID, it)
            }
            segmentId?.let {
                put(HEADER_USER_ID, it)
            }
            userId?.let {
                put(HEADER_CURRENT_USER_ID, it)
            }
            vendorId?.let {
                put(HEADER_VENDOR_ID, it)
            }
            // Both token headers are sent only for a non-blank token, so they appear together or
            // not at all.
            if (token.isNotBlank()) {
                put(HEADER_TOKEN, token)
                put(HEADER_TOKEN_TYPE, TOKEN_TYPE_VALUE)
            }
            put(HEADER_TRACK_REQUIRED, HEADER_TRACK_REQUIRED_VALUE)
            // Each consent flag is sent as the string "true" or "false".
            put(HEADER_TRACK_PERFORMANCE, dataConsentCommon.hasConsentGivenForPerformance().toString())
            put(HEADER_TRACK_FUNCTIONAL, dataConsentCommon.hasConsentGivenForFunctional().toString())
            put(HEADER_TRACK_TARGETING, dataConsentCommon.hasConsentGivenForTargeting().toString())
            put(HEADER_TRACK_SOCIAL_MEDIA, dataConsentCommon.hasConsentGivenSocialMedia().toString())
            // Added last, so a stored preference with the same key, such as x-os, overrides the
            // value set above.
            putAll(preference)
        }
    }

    /**
     * Fetches the token on ioDispatcher. Any exception yields FAKE_TOKEN instead of failing the
     * request.
     */
    private suspend fun getToken(): String = withContext(ioDispatcher) {
        try {
            SDKOAuth.getInstance().getToken()
        } catch (exception: Exception) {
            FAKE_TOKEN
        }
    }

    private fun getUrlWithQueryParameters(url: String, queryParameters: Map<String, String>) : String {
        var finalUrl = url

        if (queryParameters.isNotEmpty()) {
            var query = Uri.parse(url).query

            if (query.isNullOrBlank()) {
                finalUrl += '?'
            }

            queryParameters.forEach {
                finalUrl += "&${Uri.encode(it.key)}=${Uri.encode(it.value)}"
            }

            finalUrl = finalUrl.replace("?&", "?")
        }

        return finalUrl
    }

    /**
     * Strips the prefix, so "user:lang" gives "lang". Keys not starting with user: have url_user:
     * removed instead.
     */
    private fun getUserPreferenceKey(it: String) =
        if (it.startsWith(USER_PREFERENCE_PARAM_KEY))
            it.replace(USER_PREFERENCE_PARAM_KEY, "")
        else
            it.replace(URL_USER_PREFERENCE_PARAM_KEY, "")


    /**
     * Pairs the stripped key with the stored string preference, falling back to the given value
     * when nothing non-blank is stored. For example, ("user:lang", "en") with "pt" stored under
     * lang gives ("lang", "pt").
     */
    private fun getUserPreferenceValue(it: String, value: String) =
        getUserPreferenceKey(it).let { key ->
            sharedPreferencesProvider.retrieve(
                dataClass = String::class.java,
                dataType = DataType.STRING,
                key = key
            ).let { storedValue ->
                if (storedValue.isNullOrBlank()) value else storedValue
            }.let {
                Pair(key, it)
            }
        }

    /**
     * Collects every stored preference whose key starts with x- and whose value is a String;
     * values of other types are dropped.
     */
    private fun getValueWithKeyPrefix(): Map<String, String> {
        return sharedPreferencesProvider.retrieveAll().filter { it.key.startsWith(
            HEADER_PREFERENCE_PREFIX
        )}.mapNotNull {
            (it.value as? String)?.let { value -> it.key to value }
        }.toMap()
    }

    private fun getAccountId(user: User?): String? {
        // The multi-contract flag decides which account supplies the ID. An empty ID becomes null
        // so no header is sent.
        val accountId = if (sdkFeatureFlagsDI.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)) {
            user?.currentMultiContractAccount?.accountId
        } else {
            user?.currentAccount?.accountId
        }

        return accountId?.ifEmpty { null }
    }

    private fun getVendorId(user: User?): String? {
        // Under the multi-contract flag the vendor comes from the current store; otherwise it
        // comes from the account's deliveryCenterId.
        val accountId = if (sdkFeatureFlagsDI.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)) {
            user?.currentMultiContractAccount?.storeInfo?.currentStore?.vendorId
        } else {
            user?.currentAccount?.deliveryCenterId
        }

        return accountId?.ifEmpty { null }
    }

    /**
     * Walks the caller parameters and skips null or blank values. If the URL contains a {key}
     * placeholder, the value replaces every occurrence of it. Otherwise the value goes into
     * queryParameters, and user: and url_user: keys are stored under the stripped key with their
     * stored preference value. This runs after replaceCountryInfo, so {countryCode} and {language}
     * are already filled.
     */
    private fun handleParameters(url: String, parameters: Map<String, String>, queryParameters: MutableMap<String, String>): String {
        var urlWithParameters = url

        parameters.keys.forEach {
            val value = parameters[it]
            if (value.isNullOrBlank().not()) {
                if (urlWithParameters.contains("{$it}")) {
                    urlWithParameters = urlWithParameters.replace("{$it}", value!!)
                } else {
                    if (it.startsWith(USER_PREFERENCE_PARAM_KEY) || it.startsWith(URL_USER_PREFERENCE_PARAM_KEY)) {
                        getUserPreferenceValue(it, value!!).let {
                            queryParameters[it.first] = it.second
                        }
                    } else {
                        queryParameters[it] = value!!
                    }
                }
            }
        }

        return urlWithParameters
    }

    /**
     * Fills {countryCode} with the locale's country and {language} with its full language tag, for
     * example "pt-BR" rather than "pt".
     */
    private fun replaceCountryInfo(url: String): String {
        return beesConfigurationRepository.getLocale().let {
            url.replace(COUNTRY_CODE, it.country).replace(LANGUAGE, it.toLanguageTag())
        }
    }

    private fun replaceUserPreferences(url: String): String {
        return if (url.contains(URL_USER_PREFERENCE_PARAM_KEY) || url.contains(USER_PREFERENCE_PARAM_KEY)) {

            var finalUrl = url

            // Cuts the raw query out of the URL, leaving the trailing ?, then rebuilds it entry by
            // entry. Entries without = are kept as bare keys.
            Uri.parse(url).encodedQuery?.let { query->
                finalUrl = finalUrl.replace(query, "")

                query.split("&").forEach {
                    it.split("=", limit = 2).let { split ->
                        val key = split[0]
                        val value = split.getOrNull(1)

                        if (key.startsWith(URL_USER_PREFERENCE_PARAM_KEY) || key.startsWith(
                                USER_PREFERENCE_PARAM_KEY)) {
                            getUserPreferenceValue(key, Uri.decode(value ?: "")).let {
                                finalUrl += "&${it.first}=${Uri.encode(it.second)}"
                            }
                        } else {
                            finalUrl += if (value == null) "&$key" else "&$key=$value"
                        }
                    }
                }

                // Removes the & that the first rebuilt entry leaves right after ?.
                finalUrl = finalUrl.replace("?&", "?")
            }

            finalUrl

        } else {
            url
        }
    }
}
