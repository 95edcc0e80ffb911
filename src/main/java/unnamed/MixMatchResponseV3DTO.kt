/*
 * Gson-mapped, parcelable response for a mix-and-match combo. It carries account, store and vendor
 * ids, display text and image, vendor details, the deal items with their pagination, and facets.
 * equals, hashCode and toString are written out over all twelve properties, so instances compare
 * by value like a data class. Only platformId and vendorComboId are declared non-null.
 */
package unnamed

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsVendorV3DTO
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writing and reading from the constructor properties, so each property type
 * must be one Parcelize can handle.
 */
@Parcelize
class MixMatchResponseV3DTO(
    @SerializedName("beesAccountId")
    val beesAccountId: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("platformId")
    val platformId: String,
    @SerializedName("vendorComboId")
    val vendorComboId: String,
    @SerializedName("vendorId")
    val vendorId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("vendor")
    val vendor: DealsVendorV3DTO?,
    @SerializedName("items")
    val items: List<DealItemDTO>?,
    @SerializedName("itemsPagination")
    val pagination: PaginationInfoV3?,
    @SerializedName("facets")
    val facets: ShopexFacets?,
) : Parcelable {
    /**
     * Compares field by field; items compares as a List, so two lists match only with equal
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixMatchResponseV3DTO) return false

        if (beesAccountId != other.beesAccountId) return false
        if (storeId != other.storeId) return false
        if (platformId != other.platformId) return false
        if (vendorComboId != other.vendorComboId) return false
        if (vendorId != other.vendorId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (vendor != other.vendor) return false
        if (items != other.items) return false
        if (pagination != other.pagination) return false
        if (facets != other.facets) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds fields in declaration order with multiplier 31 and nulls as 0. This uses the same
        // fields as equals, so equal instances always hash the same.
        var result = beesAccountId?.hashCode() ?: 0
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + platformId.hashCode()
        result = 31 * result + vendorComboId.hashCode()
        result = 31 * result + (vendorId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (vendor?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (facets?.hashCode() ?: 0)
        return result
    }

    /**
     * Renders the whole item list and nested objects, so the output grows with the number of
     * items.
     */
    override fun toString(): String {
        return "MixMatchResponseV3DTO(beesAccountId=$beesAccountId, storeId=$storeId, platformId=$platformId, vendorComboId=$vendorComboId, vendorId=$vendorId, title=$title, description=$description, image=$image, vendor=$vendor, items=$items, pagination=$pagination, facets=$facets)"
    }
}
