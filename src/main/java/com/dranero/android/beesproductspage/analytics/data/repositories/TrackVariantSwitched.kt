/*
 * Invoking this object reports a VariantSwitched event, combining the screen, referrer and change
 * type from props with the product's identifiers, the store id and the variant type list.
 */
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
    override fun invoke(tracker: TrackEventBuilder) {
        // sku, vendorId and vendorItemId are read from props.product, not from the constructor;
        // only storeId is supplied separately.
        val eventProps = VariantSwitched.Builder()
            .screenName(props.screenName)
            .sku(props.product.sku)
            .storeId(storeId)
            .vendorId(props.product.vendorId)
            .vendorItemId(props.product.vendorItemId)
            .referrer(props.referrer)
            .changeType(props.changeType)
            .variantSelected(props.product.itemPackage?.packageId)
            .variantsTypes(variantTypes)
            .build()
        tracker.trackVariantSwitched(eventProps)
    }
}
