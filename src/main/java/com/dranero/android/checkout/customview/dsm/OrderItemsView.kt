package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import unnamed.ProductCommons

/**
 * The order's products, one line each: quantity and title.
 */
class OrderItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    fun setViewData(products: List<ProductCommons>) {
        showLines(products.map { "${it.quantity} × ${it.title.ifEmpty { it.sku }}" })
    }
}
