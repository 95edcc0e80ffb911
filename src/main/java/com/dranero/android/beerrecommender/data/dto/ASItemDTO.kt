package com.dranero.android.beerrecommender.data.dto

import com.dranero.android.beerrecommender.data.enums.ASComboLimitTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderFieldsChecker
import com.dranero.android.beerrecommender.data.model.ASAgingGroupModel
import com.dranero.android.beerrecommender.data.model.ASComboInfoModel
import com.dranero.android.beerrecommender.data.model.ASComboLimitModel
import com.dranero.android.beerrecommender.data.model.ASContainerModel
import com.dranero.android.beerrecommender.data.model.ASEnforcementModel
import com.dranero.android.beerrecommender.data.model.ASInventoryModel
import com.dranero.android.beerrecommender.data.model.ASItemInfoModel
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASMessagesModel
import com.dranero.android.beerrecommender.data.model.ASPackageModel
import com.dranero.android.beerrecommender.data.model.ASPriceModel
import com.dranero.android.beerrecommender.data.model.ASPromotionModel
import com.dranero.android.beerrecommender.data.model.ASRangeModel
import com.dranero.android.beerrecommender.data.model.fieldschecker.NullFieldsLogData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a recommendation as the service sends it. [id] and [quantity] are required: the
 * fields checker rejects an entry without them.
 */
data class ASItemDTO(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("defaultRecommendation") val defaultRecommendation: Boolean?,
    @SerializedName("quantityMultiplier") val quantityMultiplier: Float?,
    @SerializedName("maxOrderQuantity") val maxOrderQuantity: Float?,
    @SerializedName("item") val item: ASItemInfoDTO?,
    @SerializedName("combo") val combo: ASComboDTO?,
    @SerializedName("promotion") val promotion: ASPromotionDTO?,
    @SerializedName("agingGroup") val agingGroup: String?,
    @SerializedName("messages") val messages: ASMessageDTO?,
    @SerializedName("challengeId") val challengeId: String?
) : Serializable {

    /**
     * Checks the required fields (throwing, logged, when one is missing), drops with a throw an
     * entry of another store than the current one when multi-contract is on, and maps the rest;
     * the position is the entry's place in the list, from 1. The price's availability is kept only
     * with Hexa DSM, where it marks the account as not served (DTaaS).
     */
    fun toDomain(
        recommendationDTO: ASRecommendationDTO,
        multiContractIsEnabled: Boolean,
        storeId: String?,
        fieldsChecker: RecommenderFieldsChecker,
        isHexaDsmEnabled: Boolean
    ): ASItemModel {
        // Reflection finds the properties whose Kotlin type is not nullable, such as id, that
        // still hold null. Gson can write a null into them whatever their declared type.
        fieldsChecker.check(this, ASItemDTO::class)
        // Throws once check has recorded a field, after logging it with the account and item ids.
        // id.orEmpty() keeps the log usable when id itself is the null field.
        fieldsChecker.evaluateAndLog(
            NullFieldsLogData(
                tag = "ASItemDTO",
                accountId = recommendationDTO.accountId,
                itemId = id.orEmpty()
            )
        )
        // Drops an entry only when both stores are known and differ. For example, entry store "A"
        // with current store "B" throws. An entry without a store, or a call with a null or empty
        // current store, passes, and the mapping below keeps whichever store is present.
        if (multiContractIsEnabled && this.storeId != null && !storeId.isNullOrEmpty() && this.storeId != storeId) {
            throw IllegalStateException("item $id belongs to store ${this.storeId}, not $storeId")
        }
        // The suggested, current and original quantities all start at the service's quantity.
        // position is the entry's 1-based index, found by equality: the first entry gets 1, an
        // entry missing from the list (or a null list) gets 0, and two equal entries both get the
        // first one's position. Unknown use case or type names become QUICK_ORDER and ITEM.
        return ASItemModel(
            id = id,
            recommendationId = recommendationDTO.recommendationId.orEmpty(),
            useCase = ASUseCaseEnum.getByName(recommendationDTO.useCase),
            type = ASItemEnum.getByName(type),
            name = item?.name,
            imageURL = item?.image,
            vendorId = item?.vendorId,
            storeId = this.storeId ?: storeId,
            vendorThumbnailUrl = item?.vendorThumbnailUrl,
            suggestedQuantity = quantity,
            currentQuantity = quantity,
            originalQuantity = quantity,
            position = (recommendationDTO.list?.indexOf(this) ?: -1) + 1,
            defaultRecommendation = defaultRecommendation,
            quantityMultiplier = quantityMultiplier,
            maxOrderQuantity = maxOrderQuantity,
            itemInfo = item?.toDomain(isHexaDsmEnabled),
            comboInfo = combo?.toDomain(),
            promotion = promotion?.toDomain(),
            agingGroup = agingGroup?.let { ASAgingGroupModel(it) },
            messages = messages?.let { ASMessagesModel(it.offerMessage) },
            challengeId = challengeId
        )
    }
}

data class ASItemInfoDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("vendorName") val vendorName: String?,
    @SerializedName("vendorThumbnailUrl") val vendorThumbnailUrl: String?,
    @SerializedName("vendorItemId") val vendorItemId: String?,
    @SerializedName("returnable") val returnable: Boolean?,
    @SerializedName("hasOOSReplacement") val hasOOSReplacement: Boolean?,
    @SerializedName("price") val price: Double?,
    @SerializedName("originalPrice") val originalPrice: Double?,
    @SerializedName("pricePerUnit") val pricePerUnit: Double?,
    @SerializedName("available") val available: Boolean?,
    @SerializedName("priceValidUntil") val priceValidUntil: String?,
    @SerializedName("inventory") val inventory: ASInventoryDTO?,
    @SerializedName("enforcement") val enforcement: ASEnforcementDTO?,
    @SerializedName("container") val container: ASContainerDTO?,
    @SerializedName("package") val packageInfo: ASPackageDTO?
) : Serializable {
    /**
     * available goes into the price only when the flag is on; otherwise it is null. A container or
     * package object from the service becomes a model even when all its fields are null, whereas
     * an enforcement needs a limit.
     */
    fun toDomain(isHexaDsmEnabled: Boolean) = ASItemInfoModel(
        vendorItemId = vendorItemId,
        vendorName = vendorName,
        brand = brand,
        returnable = returnable,
        hasOOSReplacement = hasOOSReplacement,
        price = ASPriceModel(price, originalPrice, pricePerUnit, available.takeIf { isHexaDsmEnabled }, priceValidUntil),
        inventory = inventory?.let {
            // A missing count becomes 0, which getInventoryCountValue cannot tell apart from
            // having no inventory. An unknown solution type becomes null.
            ASInventoryModel(
                it.count ?: 0,
                ASInventorySolutionTypeEnum.getByName(it.solutionType),
                it.expirationDate,
                it.daysToExpire
            )
        },
        enforcement = enforcement?.limit?.let { ASEnforcementModel(it) },
        container = container?.let { ASContainerModel(it.name, it.unit, it.size, it.fullContainerDescription) },
        packageInfo = packageInfo?.let { ASPackageModel(it.name, it.itemCount, it.unitCount, it.fullPackageDescription, it.unitOfMeasurement) }
    )
}

data class ASInventoryDTO(
    @SerializedName("count") val count: Int?,
    @SerializedName("solutionType") val solutionType: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("daysToExpire") val daysToExpire: Int?
) : Serializable

/**
 * With a null limit no ASEnforcementModel is built, so the item reads as unlimited
 * (ASItemModel.UNLIMITED, 9999) through getEnforcementLimitValue.
 */
data class ASEnforcementDTO(@SerializedName("limit") val limit: Int?) : Serializable

/**
 * Copied as is into ASContainerModel whenever the object is present.
 */
data class ASContainerDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("size") val size: Double?,
    @SerializedName("fullContainerDescription") val fullContainerDescription: String?
) : Serializable

/**
 * unitOfMeasurement defaults to null, so Kotlin callers may leave it out.
 */
data class ASPackageDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("itemCount") val itemCount: Int?,
    @SerializedName("unitCount") val unitCount: Int?,
    @SerializedName("fullPackageDescription") val fullPackageDescription: String?,
    @SerializedName("unitOfMeasurement") val unitOfMeasurement: String? = null
) : Serializable

/**
 * A combo's type and purchase limit. The limit exists only when availability is sent.
 */
data class ASComboDTO(
    @SerializedName("type") val type: String?,
    @SerializedName("limitType") val limitType: String?,
    @SerializedName("availability") val availability: Int?
) : Serializable {
    /**
     * The name match ignores case, and a missing or unknown limitType falls back to MONTHLY. For
     * example, limitType "daily" with availability 3 gives a DAILY limit of 3, while availability
     * null gives no limit at all.
     */
    fun toDomain() = ASComboInfoModel(
        comboType = type,
        limit = availability?.let { ASComboLimitModel(ASComboLimitTypeEnum.getByName(limitType), it) }
    )
}

data class ASPromotionDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("platformId") val platformId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("ranges") val ranges: List<ASRangeDTO>?,
    @SerializedName("hasMultiplePromotions") val hasMultiplePromotions: Boolean?,
    @SerializedName("vendorPromotionId") val vendorPromotionId: String?,
    @SerializedName("hasMultipleConditionItems") val hasMultipleConditionItems: Boolean?
) : Serializable {
    /** Null for a promotion of an unknown type. */
    fun toDomain(): ASPromotionModel? = ASPromotionTypeEnum.getByName(type)?.let { promotionType ->
        ASPromotionModel(
            id, title, platformId, description, promotionType,
            ranges?.map { ASRangeModel(it.discountRate, it.initialQuantity, it.finalQuantity, it.price, it.pricePerUnit) },
            hasMultiplePromotions, vendorPromotionId, hasMultipleConditionItems
        )
    }
}

/**
 * One quantity range of a promotion. Its fields go into ASRangeModel in the same order they are
 * declared here.
 */
data class ASRangeDTO(
    @SerializedName("discountRate") val discountRate: Double?,
    @SerializedName("initialQuantity") val initialQuantity: Int,
    @SerializedName("finalQuantity") val finalQuantity: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("pricePerUnit") val pricePerUnit: Double?
) : Serializable

/**
 * A messages object without offerMessage still yields an ASMessagesModel, with a null offer.
 */
data class ASMessageDTO(
    @SerializedName("offerMessage") val offerMessage: String?
) : Serializable
