package com.dranero.android.crs.features.dynamicforms

/**
 * What the new-request screens share across the section: whether the request was started from
 * the history.
 */
object SharedViewModelInstance {

    var fromHistory: Boolean = false

    fun setOpenedFromHistory(opened: Boolean) {
        fromHistory = opened
    }
}
