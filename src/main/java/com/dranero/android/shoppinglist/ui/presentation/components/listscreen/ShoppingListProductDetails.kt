package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * The product page of a list product: its platform id.
 */
internal fun Product.toCartItem(): ProductDetailsParameters =
    ProductDetailsParameters(itemId = platformId.orEmpty(), trackingInfo = TrackingInfo())
