package com.dranero.android.beesdatasource.datasource.cart.model

/**
 * The analytics of a cart line added from a recommendation: the line's [AnalyticsData], built in the
 * recommender's order by [AnalyticsData.CREATOR.invoke].
 */
typealias AlgoSellingAnalyticsData = AnalyticsData
