package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.dranero.android.checkout.customview.hexaDsm.composables.VendorDisplay
import unnamed.Vendor2

/**
 * The seller the order goes to, drawn by the first commit's row (`VendorDisplay`): its picture and name.
 */
class SellerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    private var vendor by mutableStateOf<Vendor2?>(null)

    init {
        addView(ComposeView(context).apply { setContent { vendor?.let { VendorDisplay(vendor = it) } } })
    }

    fun setViewData(vendor: Vendor2) {
        this.vendor = vendor
    }
}
