package unnamed

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One item of a mix & match deal (promotions V3), as the combo items service sends it.
 */
@Parcelize
data class DealItemDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("packQty") val packQty: String? = null,
    @SerializedName("stockControl") val stockControl: String? = null,
    @SerializedName("sourceData") val sourceData: SourceDataDTO? = null,
    @SerializedName("dealId") val dealId: String? = null,
    @SerializedName("dealName") val dealName: String? = null,
    @SerializedName("dealDescription") val dealDescription: String? = null,
    @SerializedName("promotionType") val promotionType: String? = null,
    @SerializedName("minItemsQty") val minItemsQty: Int? = null,
    @SerializedName("maxItemsQty") val maxItemsQty: Int? = null,
    @SerializedName("availableQty") val availableQty: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("isRedemption") val isRedemption: Boolean? = null,
    @SerializedName("price") val price: DealsItemPriceDTO? = null,
    @SerializedName("availability") val availability: DealItemAvailabilityDTO? = null
) : Parcelable

/**
 * How many of a deal item are left, and from which source ([com.dranero.android.browsedomain.availability.model.AvailabilitySource]'s name).
 */
@Parcelize
data class DealItemAvailabilityDTO(
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("source") val source: String? = null
) : Parcelable
