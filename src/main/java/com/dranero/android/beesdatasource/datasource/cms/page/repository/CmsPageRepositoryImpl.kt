/*
 * Builds banner requests from user, locale and remote-config data and hands them to the remote
 * provider. Each listing flow reads the locale, the endpoint from remote config, a zone parsed
 * from that endpoint and the current account id, then emits everything the provider's flow emits.
 * All of these reads happen on collection, so every new collection uses the current configuration
 * and account.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersRequest
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import com.dranero.android.beesdatasource.datasource.cms.page.providers.CmsPageRemoteProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CmsPageRepositoryImpl(
    private val cmsPageRemoteProvider: CmsPageRemoteProvider,
    private val browseFirebaseRemoteConfigProviderImpl: BrowseFirebaseRemoteConfigProvider,
    private val beesConfiguration: BeesConfigurationRepository,
    private val userRepository: UserRepository,
) : CmsPageRepository {

    companion object {
        /**
         * Marks the path segment that carries the zone. The text after this prefix becomes the
         * zone value.
         */
        const val ENDPOINT_ZONE = "zone_"
    }

    /**
     * Returns an empty string when no current account id is available.
     */
    override suspend fun getAccountId(): String =
        userRepository.getCurrentAccountId().orEmpty()

    /**
     * Turns the language tag into underscore form, so en-US becomes en_US.
     */
    override fun getLocale(): String =
        beesConfiguration.getLocale().toLanguageTag().replace("-", "_")

    /**
     * If reading remote config throws, this returns an empty endpoint instead of failing.
     */
    override fun getMobileBannersEndpoint(): String =
        runCatching {
            browseFirebaseRemoteConfigProviderImpl.getEndpoints().getBanners
        }.getOrElse {
            ""
        }

    override fun getMobileBannersV2Endpoint(): String =
        runCatching {
            browseFirebaseRemoteConfigProviderImpl.getEndpoints().getBannersV2
        }.getOrElse {
            ""
        }

    override fun listMobileBanners(): Flow<CmsBannersResponse> = flow {
        // Puts the locale into the {locale} placeholder. For example, "cms/zone_us/{locale}"
        // becomes "cms/zone_us/en_US" with zone "us". If the endpoint is empty or has no zone_
        // segment, the zone falls back to "ca".
        getLocale().let { locale ->
            getMobileBannersEndpoint().replace("{locale}", locale).let { endpoint ->
                (getZoneBasedOfEndPoint(endpoint) ?: "ca").let { zone ->
                    getAccountId().let { accountId ->
                        emitAll(cmsPageRemoteProvider.findPage(endpoint, zone, accountId))
                    }
                }
            }
        }
    }

    override fun listMobileBannersV2(storeId: String?, vendorsIds: List<String>?): Flow<CmsBannersResponse> =
        flow {
            // Unlike listMobileBanners, this uses the endpoint as configured, with no placeholder
            // replacement, and sends the locale as a header. The zone fallback to "ca" is the
            // same.
            getMobileBannersV2Endpoint().let { endpoint ->
                (getZoneBasedOfEndPoint(endpoint) ?: "ca").let { zone ->
                    getLocale().let { locale ->
                        getAccountId().let { accountId ->
                            CmsBannersRequest(
                                endpoint = endpoint,
                                zone = zone,
                                accountId = accountId,
                                locale = locale,
                                storeId = storeId,
                                vendorsIds = vendorsIds,
                            )
                        }
                    }
                }
            }.let { cmsBannersRequest ->
                emitAll(cmsPageRemoteProvider.findPageV2(cmsBannersRequest))
            }
        }

    // Takes the first path segment containing the zone marker and strips the marker prefix.
    private fun getZoneBasedOfEndPoint(endpoint: String): String? =
        endpoint.split("/").firstOrNull { it.contains(ENDPOINT_ZONE) }?.removePrefix(ENDPOINT_ZONE)
}
