package com.dranero.android.beesdatasource.datasource.shopex.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One facet of a product list: the values to choose from or chosen ([options]), a yes/no facet
 * ([option]), and the query text it came with.
 */
@Parcelize
data class ShopexFacetItem(
    val options: List<String>? = null,
    val option: Boolean? = null,
    val queryString: String? = null
) : Parcelable
