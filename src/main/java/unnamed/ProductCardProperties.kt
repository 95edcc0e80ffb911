/*
 * Bundles what a challenge product card needs: execution method, challenge status, SKUs, quantity
 * tracker props, locale and increment limit. It also carries the use cases and callbacks for
 * prices, promotion titles, discount cues, variants and adding items to the cart.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerProps
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.Sku
import java.util.Locale

data class ProductCardProperties (
    val executionMethod: ExecutionMethodEnum,
    val challengeStatus: ChallengeStatusEnum,
    val skus: List<Sku>,
    val quantityTrackerProps: List<QuantityTrackerProps>,
    val locale: Locale,
    val dropdownIncrementLimit: Int,
    val addItemToCart: (sku: Sku, quantity: Int, isFromProductDetails: Boolean) -> Unit,
    val createDiscountCueLabel: PromotionStepResolver,
    val createPromotionTitleUseCase: CreatePromotionTitleUseCase,
    val createPricePropsFromSkuUseCase: CreatePricePropsFromSkuUseCase,
    val productCardQuantityFactory: QuantitySelector.Factory,
    val isChallengesMultiplePackagesEnabled: Boolean,
    val showVariantSelector : (ExecutionMethodEnum, ChallengeStatusEnum, Sku) -> Boolean,
    val createVariantSelectorPropsFromSkuUseCase: CreateVariantSelectorPropsFromSkuUseCase,
    val variationHasChanged: (() -> Unit)
)
