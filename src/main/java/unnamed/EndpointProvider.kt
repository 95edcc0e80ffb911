package unnamed

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider

/**
 * Which promotions service the mix & match items come from: V3 when promotions V3 and
 * multi-contract are both on (as the deals lists decide), otherwise V2; its name is the qualifier
 * of that service's provider, and its endpoint the remote config's path of that service.
 */
class EndpointProvider(
    private val browseFlags: BrowseFlags,
    private val dealsFirebase: BrowseFirebaseRemoteConfigProvider,
) {
    private val isV3: Boolean
        get() = browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled

    /** The provider's qualifier: PROMOFUSION_V3 or PROMOFUSION_V2. */
    fun getAccountId(): String = if (isV3) PROMOFUSION_V3 else PROMOFUSION_V2

    fun getEndpoint(): String = dealsFirebase.getEndpoints().let { if (isV3) it.promoFusionV3 else it.promoFusionV2 }

    companion object {
        const val PROMOFUSION_V2 = "PROMOFUSION_V2"
        const val PROMOFUSION_V3 = "PROMOFUSION_V3"
    }
}
