/*
 * Builds the URL that the coupons web view loads and supplies the user it is built for.
 * getCouponsUser turns the repository's current user into a CouponsUser, taking the multi-contract
 * or the classic account depending on a feature flag. loadCouponsUrl then chooses the React URL or
 * the legacy URL from the isHomeMigrated config. Both builders read the locale country, a base URL
 * from the coupon configs and the Segment anonymous id, and they log what they build. An exception
 * thrown while building is returned as a Failure rather than thrown.
 */
package com.dranero.android.bees_coupons.provider

import com.dranero.android.bees_coupons.ui.CouponsWebViewViewModel
import com.dranero.android.bees_coupons.ui.CouponsWebViewViewModel.Result
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.coupons.repository.CouponsRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.segment.analytics.Traits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AnalyticsLogger
import unnamed.AuthProvider
import unnamed.CouponsUser
import unnamed.FeatureFlagProvider
import unnamed.PayloadSerializer
import unnamed.ReactPayload
import unnamed.RequestData
import unnamed.UrlCodec
import unnamed.WebViewUrl
import unnamed.toQueryString
import unnamed.toValuesJoined

/**
 * The class holds no mutable state of its own, so each call reads the configuration, token and
 * feature flag again.
 */
internal class RemoteProvider(
        private val userRepository: UserRepository,
        private val couponsRepository: CouponsRepository,
        private val beesConfigurationRepository: BeesConfigurationRepository,
        private val sdkLogsDI: AnalyticsLogger,
        private val sdkFeatureFlagsDI: FeatureFlagProvider,
        private val sdkAnalyticsDI: SDKAnalyticsDI,
        private val authProvider: AuthProvider,
        private val appVersion: String?
) {
    /**
     * An exception from either builder becomes Result.Failure, so the caller always gets a Result
     * value.
     */
    fun loadCouponsUrl(user: CouponsUser): CouponsWebViewViewModel.Result<WebViewUrl> {
        return try {
            if (couponsRepository.configs.isHomeMigrated) {
                buildReactUrl(user, RequestData())
            } else {
                buildLegacyUrl(user, RequestData())
            }
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

    /**
     * Emits once for every update from the repository; null means there is no user, or no account
     * of the kind the flag asks for.
     */
    fun getCouponsUser(): Flow<CouponsUser?> {
        return flow {
            userRepository.getCurrentUser().collect { user ->
                if (user == null) {
                    emit(null)
                    // return@collect only ends the handling of this update; the flow keeps
                    // collecting later ones.
                    return@collect
                }

                // With the flag on, the multi-contract account supplies the id, display name and
                // default vendor; a missing default vendor gives an empty vendorId.
                if (isMultiContractEnabled()) {
                    val currentMultiContractAccount = user.currentMultiContractAccount ?: run {
                        emit(null)
                        return@collect
                    }
                    emit(
                        CouponsUser(
                            userId = user.userID,
                            accountId = currentMultiContractAccount.accountId,
                            name = currentMultiContractAccount.displayName,
                            vendorId = currentMultiContractAccount.defaultVendor?.id.orEmpty()
                        )
                    )
                    return@collect
                }

                // On the classic path, an update without a current account emits null.
                val currentAccount = user.currentAccount ?: run {
                    emit(null)
                    return@collect
                }
                emit(
                    CouponsUser(
                        userId = user.userID,
                        accountId = currentAccount.accountId,
                        name = currentAccount.name,
                        vendorId = currentAccount.vendorId.orEmpty()
                    )
                )
            }
        }
    }

    // region react app

    fun buildReactUrl(
        user: CouponsUser,
        data: RequestData
    ): Result<WebViewUrl> {
        // The token is fetched on every build, so each URL carries whatever token the provider
        // holds at that moment.
        val accessToken = authProvider.getAccessToken()
        val country = beesConfigurationRepository.getLocale().country
        val baseUrl: String = couponsRepository.configs.baseUrl
        val anonymousId = getAnonymousId()
        sdkLogsDI.logInfo("CouponsRemoteProvider", "appVersion from Koin is $appVersion (16.10 as fallback)")
        // A null app version from DI is replaced by the fallback constant, which is the value the
        // log line above mentions.
        val appVersionValue = appVersion ?: APP_VERSION_FALLBACK
        val multiContract = isMultiContractEnabled()
        // All user and session fields go into one JSON object, which is serialized, URL-encoded
        // and sent as the single data parameter.
        val payload = UrlCodec.encode(
            PayloadSerializer.toJson(
                ReactPayload(
                    accessToken = accessToken,
                    country = country,
                    userId = user.userId,
                    accountId = user.accountId,
                    name = user.name,
                    anonymousId = anonymousId,
                    appVersion = appVersionValue,
                    isMultiContractEnabled = multiContract,
                    vendorId = user.vendorId
                )
            )
        )
        // Extras are appended only when present; for baseUrl b and path p this gives b/p?data=ENC,
        // or b/p?data=ENC&<extras query> when there are extras.
        val queryString = if (data.extra.isEmpty()) "" else "&${data.toQueryString()}"
        val urlString = "$baseUrl/${data.path}?data=$payload$queryString"
        sdkLogsDI.logInfo("CouponsRemoteProvider", "React URL created")
        // The data payload carries the access token, so it is left out of the log
        sdkLogsDI.logInfo("CouponsRemoteProvider", "React URL is $baseUrl/${data.path}")
        return Result.Success(WebViewUrl(urlString))
    }

    // endregion

    // region legacy url

    fun buildLegacyUrl(
        user: CouponsUser,
        data: RequestData
    ): Result<WebViewUrl> {
        val country =  beesConfigurationRepository.getLocale().country
        val urlString: String = couponsRepository.configs.legacyBaseUrl
        val anonymousId =  getAnonymousId()
        // The legacy page receives user id, country, name and anonymous id joined by & in that
        // order and encoded as one key value; for example u1, BR, N and a1 become the encoded form
        // of u1&BR&N&a1.
        val params = "${user.userId}&$country&${user.name}&$anonymousId"
        val paramsUrlEncoded = UrlCodec.encode(params)
        val path = "${data.path}&${data.toValuesJoined()}"
        // The path parameter is added only for a non-empty path; the extras' joined values follow
        // an &, and the whole string is encoded so its & signs do not split the outer query.
        val pathValue = if (data.path.isNotEmpty()) "&path=${UrlCodec.encode(path)}" else ""
        // The agent and multicontract parameters are always sent, and multicontract carries the
        // current flag value as true or false.
        val legacyUrl = "$urlString/?key=$paramsUrlEncoded$pathValue&agent=android&multicontract=${isMultiContractEnabled()}"
        sdkLogsDI.logInfo("CouponsRemoteProvider", "Data Path: ${data.path}\nData Extra: ${data.extra}")
        sdkLogsDI.logInfo("CouponsRemoteProvider", "Country: $country\nlegacyBaseUrl: $urlString")
        sdkLogsDI.logInfo("CouponsRemoteProvider", "AnonymousId: $anonymousId\nparams: $paramsUrlEncoded")
        sdkLogsDI.logInfo("CouponsRemoteProvider", "Path: $pathValue\n urlString: $legacyUrl")
        return Result.Success(WebViewUrl(legacyUrl))
    }

    /**
     * Reads Segment's anonymous id from the context traits and returns an empty string if anything
     * throws. A null tracker or missing traits makes the cast throw, so those cases also end in
     * the empty string.
     */
    fun getAnonymousId(): String {
        return try {
            val tracker = sdkAnalyticsDI.segment()
            val anonymousIdValue = (tracker?.analyticsContext()?.get("traits") as Traits)
                .anonymousId()
            anonymousIdValue
        } catch (e: Exception) {
            sdkLogsDI.logSdkError(TAG, e)
            ""
        }
    }

    // endregion

    fun isMultiContractEnabled(): Boolean {
        // The flag is read on every call, so a change takes effect on the next user update or URL
        // build.
        return sdkFeatureFlagsDI.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
    }

companion object {
    private const val APP_VERSION_FALLBACK = "16.10"
    /**
     * TAG is used for error logs, while the info logs above pass the same text as a literal.
     */
    private const val TAG = "CouponsRemoteProvider"
}
}
