package com.dranero.android.beerrecommender.data.model

import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import java.io.Serializable

/**
 * One recommended product or combo of a recommendation, with the quantities the screens change:
 * [suggestedQuantity] is what the service suggests, [currentQuantity] what the cell shows,
 * [cartQuantity] what the cart holds ([addedToCart] once it holds any).
 */
data class ASItemModel(
    var id: String = "",
    var recommendationId: String = "",
    var useCase: ASUseCaseEnum = ASUseCaseEnum.QUICK_ORDER,
    var type: ASItemEnum = ASItemEnum.ITEM,
    var name: String? = null,
    var imageURL: String? = null,
    var vendorId: String? = null,
    var storeId: String? = null,
    var vendorThumbnailUrl: String? = null,
    var suggestedQuantity: Int = 0,
    var currentQuantity: Int = 0,
    var originalQuantity: Int = 0,
    var cartQuantity: Int = 0,
    var addedToCart: Boolean = false,
    var position: Int = 0,
    var defaultRecommendation: Boolean? = null,
    var quantityMultiplier: Float? = null,
    var maxOrderQuantity: Float? = null,
    var itemInfo: ASItemInfoModel? = null,
    var comboInfo: ASComboInfoModel? = null,
    var promotion: ASPromotionModel? = null,
    var agingGroup: ASAgingGroupModel? = null,
    var messages: ASMessagesModel? = null,
    var challengeId: String? = null
) : Serializable {

    val getSku: String get() = id

    val getItemPromotion: ASPromotionModel? get() = promotion

    val getVendorDealId: String? get() = promotion?.vendorPromotionId

    val getChallengeId: String? get() = challengeId

    val getVendorName: String? get() = itemInfo?.vendorName

    val getPrice: ASPriceModel get() = itemInfo?.price ?: ASPriceModel()

    val getPriceValue: Double? get() = itemInfo?.price?.price

    val getOriginalPriceValue: Double? get() = itemInfo?.price?.originalPrice

    val getPricePerUnit: Double? get() = itemInfo?.price?.pricePerUnit

    val getItemInventory: ASInventoryModel? get() = itemInfo?.inventory

    val getItemEnforcement: ASEnforcementModel? get() = itemInfo?.enforcement

    /** The stock; 0 without an inventory. */
    val getInventoryCountValue: Int get() = itemInfo?.inventory?.inventoryCount ?: 0

    /** The purchase limit; without an enforcement there is none (9999, unlimited). */
    val getEnforcementLimitValue: Int get() = itemInfo?.enforcement?.limit ?: UNLIMITED

    val getContainer: ASContainerModel? get() = itemInfo?.container

    val getPackageInfo: ASPackageModel? get() = itemInfo?.packageInfo

    val getItemCountValue: Int get() = itemInfo?.packageInfo?.itemCount ?: 0

    val getUnitCountValue: Int get() = itemInfo?.packageInfo?.unitCount ?: 0

    val getComboLimit: ASComboLimitModel? get() = comboInfo?.limit

    /** The combos still available to buy in the limit's period; 0 without a limit. */
    val getComboLimitAvailabilityValue: Int get() = comboInfo?.limit?.availability ?: 0

    companion object {
        const val UNLIMITED = 9999
    }
}

/** The catalogue side of a recommended product. */
data class ASItemInfoModel(
    val vendorItemId: String? = null,
    val vendorName: String? = null,
    val brand: String? = null,
    val returnable: Boolean? = null,
    val hasOOSReplacement: Boolean? = null,
    val price: ASPriceModel? = null,
    val inventory: ASInventoryModel? = null,
    val enforcement: ASEnforcementModel? = null,
    val container: ASContainerModel? = null,
    val packageInfo: ASPackageModel? = null
) : Serializable

/** [available] false or a missing [price] means the product is not sold to the account (DTaaS). */
data class ASPriceModel(
    val price: Double? = null,
    val originalPrice: Double? = null,
    val pricePerUnit: Double? = null,
    val available: Boolean? = null,
    /** The last day ("yyyy-MM-dd") of a post-off price. */
    val priceValidUntil: String? = null
) : Serializable

data class ASInventoryModel(
    val inventoryCount: Int = 0,
    val solutionType: com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum? = null,
    val expirationDate: String? = null,
    val daysToExpire: Int? = null
) : Serializable

data class ASEnforcementModel(val limit: Int = ASItemModel.UNLIMITED) : Serializable

data class ASContainerModel(
    val name: String? = null,
    val unit: String? = null,
    val size: Double? = null,
    val fullContainerDescription: String? = null
) : Serializable

data class ASPackageModel(
    val name: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val fullPackageDescription: String? = null,
    val unitOfMeasurement: String? = null
) : Serializable

data class ASComboInfoModel(
    val comboType: String? = null,
    val limit: ASComboLimitModel? = null
) : Serializable

data class ASComboLimitModel(
    val type: com.dranero.android.beerrecommender.data.enums.ASComboLimitTypeEnum,
    val availability: Int
) : Serializable

/** The FIFO group of a product close to its expiry (its colour on the chip). */
data class ASAgingGroupModel(val name: String?) : Serializable

/** The messages the service attaches to a product: its offer. */
data class ASMessagesModel(val offerMessage: String?) : Serializable
