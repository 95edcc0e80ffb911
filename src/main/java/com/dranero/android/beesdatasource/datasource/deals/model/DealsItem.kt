package com.dranero.android.beesdatasource.datasource.deals.model

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData
import kotlinx.parcelize.Parcelize

/**
 * A product that takes part in a promotion.
 *
 * @property itemId the product's id, which its price steps are listed under.
 * @property cartId the id the cart keeps the product under.
 */
@Parcelize
data class DealsItem(
    val itemId: String? = null,
    val platformId: String? = null,
    val cartId: String? = null,
    val sku: String? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val inventoryCount: Int? = null,
    val inventorySolutionType: StockControlType = StockControlType.NONE,
    val maxQty: Int? = null,
    val returnable: Boolean? = null,
    val sourceData: SourceData? = null,
    val availability: DealsAvailability? = null,
) : Parcelable
