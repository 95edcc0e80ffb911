package com.dranero.android.deals.features.topdeals.ui

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.browsecommons.shared_components.TopDealsCellComponent

/**
 * Builds the cell from the standard view constructor arguments (context, attrs, default style
 * attribute), so it can be passed where such a constructor function is expected.
 */
internal object TopDealsFragmentViewPagerFactory : (Context, AttributeSet?, Int) -> TopDealsCellComponent {
    override fun invoke(
        p1: Context,
        p2: AttributeSet?,
        p3: Int
    ): TopDealsCellComponent = TopDealsCellComponent(p1, p2, p3)
}
