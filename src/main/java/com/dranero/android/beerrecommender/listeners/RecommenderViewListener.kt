package com.dranero.android.beerrecommender.listeners

import com.dranero.android.beerrecommender.data.model.ASItemModel

/** What a classic recommendation cell tells the view or screen that holds it: one item added, or all of them. */
interface RecommenderViewListener {
    fun addAllClick()
    fun onAddClick(recommendationItem: ASItemModel)
}
