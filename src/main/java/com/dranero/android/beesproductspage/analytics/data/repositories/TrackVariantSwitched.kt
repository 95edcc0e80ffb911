package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.VariantSwitched
import com.segment.generated.VariantsTypesItem23
import unnamed.TrackEventBuilder
import unnamed.VariantSwitchedEventProps

internal class TrackVariantSwitched(
    private val props: VariantSwitchedEventProps,
    private val storeId: String,
    private val variantTypes: List<VariantsTypesItem23>?,
) : (TrackEventBuilder) -> Unit {
    /**
     * sku, vendor and vendorItemId come from the product. storeId and variant types come from the
     * constructor.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        val eventProps = VariantSwitched.Builder()
            .screenName(props.screenName)
            .sku(props.product.getSku())
            .storeId(storeId)
            .vendorId(props.product.getVendorId())
            .vendorItemId(props.product.getVendorItemId())
            .referrer(props.referrer)
            .changeType(props.changeType)
            .variantSelected(props.product.getItemPackage()?.getPackageId())
            .variantsTypes(variantTypes)
            .build()
        tracker.trackVariantSwitched(eventProps)
    }
}
