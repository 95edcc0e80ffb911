/*
 * Holds the display data for one deal cell, including the backing Deals item, its list position
 * and paging counters, and compares instances by value rather than by identity. Equality, hash
 * code and text form all cover the same fourteen constructor properties, so two instances built
 * from equal inputs count as the same cell.
 */
package com.dranero.android.browsecommons.shared_components

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import java.util.Locale
import unnamed.BaseProps
import unnamed.ComponentProps
import unnamed.DiscountRateInfo
import unnamed.ImageProps
import unnamed.QuantityEditorState
import unnamed.VolumeProps

/**
 * Only item has no default. priceInfo, quantityInfo, the two cue props and the paging counters are
 * var, so reassigning any of them after construction changes both equals and hashCode.
 */
class DealCellProps(
    val titleInfo: ComponentProps = ComponentProps(),
    val additionalTextInfo: ComponentProps = ComponentProps(),
    val volumeInfo: VolumeProps = VolumeProps(),
    var priceInfo: Price? = Price.SimplePrice(0.0, locale = Locale.US),
    val imageInfo: ImageProps = ImageProps(null),
    var quantityInfo: QuantityEditorState = QuantityEditorState(),
    val id: String = "",
    val position: Int = 0,
    val item: Deals,
    val unifiedPromotion: Boolean = false,
    var discountCuesProps: DiscountCuesProps? = null,
    var topDealsChipProps: DiscountRateInfo? = null,
    var page: Int = 0,
    var pageItemCount: Int = 0,
) : BaseProps() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealCellProps) return false

        // Compares every property, the mutable ones included; a nullable field matches when both
        // sides are null.
        return titleInfo == other.titleInfo &&
            additionalTextInfo == other.additionalTextInfo &&
            volumeInfo == other.volumeInfo &&
            priceInfo == other.priceInfo &&
            imageInfo == other.imageInfo &&
            quantityInfo == other.quantityInfo &&
            id == other.id &&
            position == other.position &&
            item == other.item &&
            unifiedPromotion == other.unifiedPromotion &&
            discountCuesProps == other.discountCuesProps &&
            topDealsChipProps == other.topDealsChipProps &&
            page == other.page &&
            pageItemCount == other.pageItemCount
    }

    override fun hashCode(): Int {
        var result = titleInfo.hashCode()
        result = 31 * result + additionalTextInfo.hashCode()
        result = 31 * result + volumeInfo.hashCode()
        // priceInfo, discountCuesProps and topDealsChipProps may be null; Kotlin's hashCode on a
        // nullable value gives 0 for null, so no explicit check is needed.
        result = 31 * result + priceInfo.hashCode()
        result = 31 * result + imageInfo.hashCode()
        result = 31 * result + quantityInfo.hashCode()
        result = 31 * result + id.hashCode()
        // Int fields are added as they are and the Boolean as 1 or 0; Int arithmetic wraps
        // silently on overflow, which is harmless for a hash.
        result = 31 * result + position
        result = 31 * result + item.hashCode()
        result = 31 * result + (if (unifiedPromotion) 1 else 0)
        result = 31 * result + discountCuesProps.hashCode()
        result = 31 * result + topDealsChipProps.hashCode()
        result = 31 * result + page
        result = 31 * result + pageItemCount
        return result
    }

    override fun toString(): String {
        return "DealCellProps(titleInfo=$titleInfo, additionalTextInfo=$additionalTextInfo, volumeInfo=$volumeInfo" +
            ", priceInfo=$priceInfo, imageInfo=$imageInfo, quantityInfo=$quantityInfo, id=$id, position=$position" +
            ", item=$item, unifiedPromotion=$unifiedPromotion, discountCuesProps=$discountCuesProps" +
            ", topDealsChipProps=$topDealsChipProps, page=$page, pageItemCount=$pageItemCount)"
    }
}
