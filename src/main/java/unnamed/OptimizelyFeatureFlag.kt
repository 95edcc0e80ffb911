package unnamed

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import kotlinx.coroutines.flow.firstOrNull

/**
 * The browse experiments (Optimizely) as the home reads them: the signed-in user's variation of an
 * experiment, decided by the app's experiment client. Null when no experiment decides one.
 */
class OptimizelyFeatureFlag(
    private val featureFlags: FeatureFlagClient,
    private val userRepository: UserRepository
) {

    /** Whether the account shops in more stores than its default one (an attribute of each decision). */
    private var isMarketplace: Boolean = false

    fun updateMarketplaceScenario(isMarketplace: Boolean) {
        this.isMarketplace = isMarketplace
    }

    /** The user's variation of the home collections experiment ("[HP] Collections"). */
    suspend fun fetchVariation(): String? = decide(COLLECTIONS_EXPERIMENT)

    /**
     * Whether the user is in the web-exclusives experiment ("web exclusives"): a variation other
     * than none, "disabled" or "control".
     */
    suspend fun isEnabled(): Boolean =
        decide(WEB_EXCLUSIVES_EXPERIMENT).let { !it.isNullOrEmpty() && it != DISABLED && it != CONTROL }
    /** Whether the user is in the hide-price experiment ("hide_price"): prices are not shown. */
    suspend fun isHidePriceEnabled(): Boolean =
        decide(HIDE_PRICE_EXPERIMENT).let { !it.isNullOrEmpty() && it != DISABLED && it != CONTROL }

    /** Whether the user is in the share-product experiment ("share_product"): product cells offer a share link. */
    suspend fun isShareProductEnabled(): Boolean =
        decide(SHARE_PRODUCT_EXPERIMENT).let { !it.isNullOrEmpty() && it != DISABLED && it != CONTROL }

    /** The user's variation of an experiment given by its key. */
    suspend fun getVariation(experimentKey: String): String? = decide(experimentKey)

    /** The variables of the user's category tiles experiment (the tiles' order, "categoryId"). */
    suspend fun getCategoryTilesVariables(): OptimizelyJSON? {
        val userId = userRepository.getCurrentUser().firstOrNull()?.userID.orEmpty()
        return featureFlags.decideVariables(CATEGORY_TILES_EXPERIMENT, userId, hashMapOf(USER_ID to userId, MARKETPLACE to isMarketplace))
    }

    private suspend fun decide(experimentKey: String): String? {
        val userId = userRepository.getCurrentUser().firstOrNull()?.userID.orEmpty()
        return featureFlags.decideVariation(experimentKey, userId, hashMapOf(USER_ID to userId, MARKETPLACE to isMarketplace))
    }

    private companion object {
        const val COLLECTIONS_EXPERIMENT = "collections"
        const val CATEGORY_TILES_EXPERIMENT = "mktplace_tiles_experiment_br"
        const val WEB_EXCLUSIVES_EXPERIMENT = "web_exclusives"
        const val HIDE_PRICE_EXPERIMENT = "hide_price"
        const val SHARE_PRODUCT_EXPERIMENT = "share_product"
        const val DISABLED = "disabled"
        const val CONTROL = "control"
        const val USER_ID = "UserId"
        const val MARKETPLACE = "isMarketplace"
    }
}
