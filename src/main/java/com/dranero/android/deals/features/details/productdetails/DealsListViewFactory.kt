/*
 * Supplies a function object that builds a DealsListView from the usual three view constructor
 * arguments, passing each one straight through.
 */
package com.dranero.android.deals.features.details.productdetails

import android.content.Context
import android.util.AttributeSet

import unnamed.DealsListView

internal object DealsListViewFactory: (Context, AttributeSet?, Int) -> DealsListView {
    override fun invoke(context: Context, attrs: AttributeSet?, defStyleAttr: Int): DealsListView {
        return DealsListView(context, attrs, defStyleAttr)
    }
}
