/*
 * Single shared factory that builds TopDealsCellComponent views. It passes the context, attributes
 * and default style attribute through unchanged, in the three-argument form of a view constructor.
 */
package com.dranero.android.deals.features.topdeals.ui

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.browsecommons.shared_components.TopDealsCellComponent

internal object TopDealsFragmentViewPagerFactory : (Context, AttributeSet?, Int) -> TopDealsCellComponent {
    override fun invoke(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): TopDealsCellComponent = TopDealsCellComponent(context, attrs, defStyleAttr)
}
