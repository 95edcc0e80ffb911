package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import unnamed.Vendor2

/**
 * The seller the order goes to.
 */
class SellerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    fun setViewData(vendor: Vendor2) {
        showLines(listOf(vendor.name))
    }
}
