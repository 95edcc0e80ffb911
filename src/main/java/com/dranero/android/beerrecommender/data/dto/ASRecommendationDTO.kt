package com.dranero.android.beerrecommender.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.fieldschecker.RecommenderFieldsChecker
import com.dranero.android.beerrecommender.data.model.ASImagesModel
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.google.gson.annotations.SerializedName

data class ASRecommendationDTO(
    @SerializedName("recommendationId") val recommendationId: String?,
    @SerializedName("useCase") val useCase: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("list") val list: List<ASItemDTO>?,
    @SerializedName("images") val images: List<ASImageDTO>?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("addAllMessage") val addAllMessage: String?,
    @SerializedName("exclusiveTriggers") val exclusiveTriggers: List<ASTriggerDTO>?,
    @SerializedName("facets") val facets: ShopexFacets?,
    @SerializedName("pagination") val pagination: ASPaginationDTO?
) : Parcelable {

    companion object {
        /**
         * Key of the image entry whose value becomes the header image URL in headerImageUrl.
         */
        const val IMAGE_KEY_PLATFORM = "APP"
        @JvmField
        val CREATOR: Parcelable.Creator<ASRecommendationDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ASRecommendationDTO> {
        override fun createFromParcel(parcel: Parcel): ASRecommendationDTO {
            val recommendationId = parcel.readString()
            // writeToParcel always writes these from non-null properties, so !! holds for parcels
            // it produced and throws otherwise.
            val useCase = parcel.readString()!!
            val accountId = parcel.readString()!!
            // A 0 flag means the list was null; otherwise the next int is the element count, e.g.
            // flag 1 then 3 reads three items.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<ASItemDTO>().apply {
                    repeat(parcel.readInt()) {
                        // Items travel as Serializable, unlike images and triggers, which are
                        // written inline by their own writeToParcel, so this cast must match what
                        // writeToParcel stored.
                        add(parcel.readSerializable() as ASItemDTO)
                    }
                }
            }
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<ASImageDTO>().apply {
                    repeat(parcel.readInt()) {
                        add(ASImageDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val description = parcel.readString()
            val title = parcel.readString()
            val addAllMessage = parcel.readString()
            val exclusiveTriggersList =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<ASTriggerDTO>().apply {
                        repeat(parcel.readInt()) {
                            add(ASTriggerDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            // writeParcelable stores its own null marker, so no separate presence flag is read for
            // facets.
            val facets = parcel.readParcelable<ShopexFacets>(ASRecommendationDTO::class.java.classLoader)
            // The test is written the other way round from the lists but means the same: a nonzero
            // flag means a pagination follows.
            val pagination = if (parcel.readInt() != 0) {
                ASPaginationDTO.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return ASRecommendationDTO(
                recommendationId,
                useCase,
                accountId,
                list,
                images,
                description,
                title,
                addAllMessage,
                exclusiveTriggersList,
                facets,
                pagination
            )
        }

        override fun newArray(size: Int): Array<ASRecommendationDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    fun toDomain(
        multiContractIsEnabled: Boolean,
        storeId: String?,
        checker: RecommenderFieldsChecker,
        isHexaDsmEnabled: Boolean
    ): ASRecommendationModel {
        // Built once so the same filtered list feeds both the items field and isDtaas.
        val items = getNonNullableItems(
            recommendation = this,
            multiContractIsEnabled = multiContractIsEnabled,
            storeId = storeId,
            fieldsChecker = checker,
            isHexaDsmEnabled = isHexaDsmEnabled
        )
        return ASRecommendationModel(
            recommendationId = recommendationId ?: "",
            useCase = ASUseCaseEnum.getByName(useCase),
            accountId = accountId,
            titleInfo = this.toTitleInfoDomain(),
            items = items,
            triggers = exclusiveTriggers?.map { it.toDomain() },
            facets = facets,
            images = imagesNotNull,
            isDtaas = isDtaas(items, isHexaDsmEnabled),
            pagination = pagination?.toDomain()
        )
    }

    // With Hexa DSM on, any item that is unavailable or has no price marks the recommendation as DTaaS.
    private fun isDtaas(
        items: List<ASItemModel>,
        isHexaDsmEnabled: Boolean
    ): Boolean {
        var isDtaas = false
        if (isHexaDsmEnabled) {
            for (item in items) {
                // available must be exactly false, so a null availability alone does not count,
                // while a null price does; the loop stops at the first match.
                if (item.getPrice.available == false || item.getPrice.price == null) {
                    isDtaas = true
                    break
                }
            }
        }
        return isDtaas
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recommendationId)
        out.writeString(useCase)
        out.writeString(accountId)
        list?.let {
            // The presence flag and then the size must come before the elements, in the order
            // createFromParcel reads them.
            out.writeInt(1)

            out.writeInt(it.size)
            it.forEach { item ->
                out.writeSerializable(item)
            }
        } ?: out.writeInt(0)
        images?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { image ->
                image.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        out.writeString(description)
        out.writeString(title)
        out.writeString(addAllMessage)
        exclusiveTriggers?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { trigger ->
                trigger.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        out.writeParcelable(facets, flags)
        pagination?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    private fun getNonNullableItems(
        recommendation: ASRecommendationDTO,
        multiContractIsEnabled: Boolean,
        storeId: String?,
        fieldsChecker: RecommenderFieldsChecker,
        isHexaDsmEnabled: Boolean
    ) = recommendation.list?.mapNotNull {
        try {
            it.toDomain(
                recommendationDTO = this,
                multiContractIsEnabled = multiContractIsEnabled,
                storeId = storeId,
                fieldsChecker = fieldsChecker,
                isHexaDsmEnabled = isHexaDsmEnabled
            )
        } catch (exception: Exception) {
            null
        }
    } ?: listOf()

    private fun toTitleInfoDomain(): ASTitleInfoModel =
        ASTitleInfoModel(
            title = title ?: "",
            description = description ?: "",
            addAllMessage = addAllMessage ?: "",
            imageUrl = headerImageUrl
        )

    /**
     * Takes the first image whose key is APP and trims its value; no images, no match or a null
     * value all give an empty string.
     */
    private val headerImageUrl: String
        get() = images?.firstOrNull { image ->
            image.key == IMAGE_KEY_PLATFORM
        }?.value?.trim() ?: ""

    private val imagesNotNull: List<ASImagesModel>? get() = images?.mapNotNull { it.toDomain() }
}
