/*
 * Declares the closed set of events the product details presentation layer can receive, as a
 * single sealed hierarchy. Events without input are singleton objects, and events carrying input
 * are data classes compared by value. A when expression over DetailsEvent can therefore cover
 * every case without an else branch.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import unnamed.FifoCardProps
import unnamed.ShareProductProps
import unnamed.VariantItem as Variant

/**
 * Internal keeps these events inside this module, and sealing means no subclass beyond those
 * listed here can exist.
 */
internal sealed class DetailsEvent {

    object OnScreenLoad : DetailsEvent()
    object OnPageLoad : DetailsEvent()
    object OnBackButtonPressed : DetailsEvent()
    object OnClose : DetailsEvent()
    object OnRetryClicked : DetailsEvent()
    object OnRefreshRequested : DetailsEvent()

    /**
     * Every one of the ten fields is non-null, so whoever raises this event must supply each
     * value.
     */
    data class OnCreated(
        val productSku: String,
        val recommendationId: String,
        val recommendationType: String,
        val recommendedQuantity: Long,
        val isSuggested: Boolean,
        val isRegular: Boolean,
        val trackingInfo: TrackingInfo,
        val categoryId: String,
        val categoryName: String,
        val referrer: String
    ) : DetailsEvent()

    data class OnValueChanged(
        val quantity: Int,
        val props: ProductCellProps<Item>
    ) : DetailsEvent()

    data class OnVariantClicked(
        val variant: Variant
    ) : DetailsEvent()

    data class OnFifoCardClicked(
        val props: FifoCardProps,
        val pos: Int
    ) : DetailsEvent()

    data class OnDropDownItemClicked(
        val quantity: Int
    ) : DetailsEvent()

    data class OnDropDownAddButtonClicked(
        val quantity: Int
    ) : DetailsEvent()

    /**
     * Unlike OnBreadCrumbsHomeTapped, tileName here is nullable, so handlers must cope with a
     * missing tile name.
     */
    data class OnBreadCrumbsCategoryTapped(
        val tileName: String?,
        val breadcrumbsItem: BreadcrumbsItem,
        val breadcrumbsData: BreadcrumbsData
    ) : DetailsEvent()

    data class OnBreadCrumbsHomeTapped(
        val isHome: Boolean,
        val tileName: String,
        val breadcrumbName: String
    ) : DetailsEvent()

    data class OnShareProductButtonClicked(
        val shareProps: ShareProductProps
    ) : DetailsEvent()

    data class OnButtonClicked(
        val quantity: Int,
        val props: ProductCellProps<Item>
    ) : DetailsEvent()

    /**
     * OnValueChanged, OnButtonClicked, OnValueDown, OnValueUp and OnValueTyped share one shape, a
     * quantity plus the item cell props, and differ only by type.
     */
    data class OnValueDown(
        val quantity: Int,
        val props: ProductCellProps<Item>
    ) : DetailsEvent()

    data class OnValueUp(
        val quantity: Int,
        val props: ProductCellProps<Item>
    ) : DetailsEvent()

    data class OnValueTyped(
        val quantity: Int,
        val props: ProductCellProps<Item>
    ) : DetailsEvent()
}
