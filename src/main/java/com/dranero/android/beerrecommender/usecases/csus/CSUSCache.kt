/*
 * Holds one shared, mutable title, item list and isDTaaS flag that any caller can read or
 * overwrite.
 */
package com.dranero.android.beerrecommender.usecases.csus

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel

object CSUSCache {
    var title: ASTitleInfoModel? = null
    var recommendations: List<ASItemModel> = emptyList()
    var isDTaaS: Boolean = false
    fun clear() {
        recommendations = emptyList()
        title = null
        isDTaaS = false
    }
    /**
     * isDTaaS plays no part here; both a title and at least one item are needed.
     */
    fun hasData(): Boolean = recommendations.isNotEmpty() && title != null
}
