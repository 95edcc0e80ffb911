/*
 * Holds the whole details view as one immutable value whose defaults describe the loading state
 * before any product data is present. Because it is a data class with only val fields, a change
 * means building a new instance, for example with copy.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdsm.beescustomerdsm.components.pointstobeearned.PointsToBeEarnedProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import unnamed.FifoCardProps
import unnamed.PalletProps
import unnamed.ProductDetailsTableProps

/**
 * By default the product cell has an empty id and an Item with StockControlType.NONE. The
 * breadcrumbs are HIDDEN, with an empty string and an empty list. Every nullable section starts as
 * null, and the three flags start as false.
 */
data class ViewState(
    val stateType: DetailsState = DetailsState.Loading,
    val productComponentProps: ProductCellProps<Item> = ProductCellProps(
        id = "",
        item = Item(solutionType = StockControlType.NONE)
    ),
    val pointsToBeEarnedProps: PointsToBeEarnedProps? = null,
    val productDetailsTableProps: ProductDetailsTableProps? = null,
    val fifoCarouselData: List<FifoCardProps>? = null,
    val pdpDiscountTable: DealsSharedPrices? = null,
    val productDeals: List<Deals>? = null,
    val showVariantAlert: Boolean = false,
    val isVatLabelEnabled: Boolean = false,
    val showRegisterComponents: Boolean = false,
    val palletProps: PalletProps? = null,
    val breadcrumbsData: BreadcrumbsData = BreadcrumbsData(BreadcrumbsState.HIDDEN, "", listOf()),
    val soldByProps: SoldByProps? = null,
    val productSku: String? = null
)
