package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData

/**
 * The empties (returnables) going back with the order: title, subtitle and each item's quantity.
 */
class EmptiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    fun setViewData(viewData: EmptiesViewData) {
        showLines(listOf(viewData.title, viewData.subTitle).filter { it.isNotEmpty() } +
            viewData.emptiesList.map { "${it.quantity} × ${it.name}" })
    }
}
