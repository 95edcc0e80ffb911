/*
 * setup stores a logger and a change callback and may show a title line; each update then replaces
 * all lines, title included, with one line per reward product.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import unnamed.AppLogger

/**
 * The rewards redeemed with the order: each product with its points.
 */
class RewardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    private var logger: AppLogger? = null
    private var onChange: () -> Unit = {}

    fun setup(logger: AppLogger, title: String?, onChange: () -> Unit) {
        this.logger = logger
        this.onChange = onChange
        // A null title leaves the current lines as they were.
        title?.let { showLines(listOf(it)) }
    }

    fun update(rewardsViewData: RewardsViewData) {
        val products = rewardsViewData.provideTheRightList()
        logger?.debug(TAG, "${products.size} rewards products")
        showLines(products.map { "${it.quantity} × ${it.name} (${it.points})" })
        // Runs after the lines are rebuilt; before setup the callback does nothing and no debug
        // line is logged.
        onChange()
    }

    private companion object {
        const val TAG = "RewardsView"
    }
}
