/*
 * Carries tag, account and item ids, plus an optional parameter and exception message.
 */
package com.dranero.android.beerrecommender.data.model.fieldschecker

data class NullFieldsLogData(
    val tag: String,
    val accountId: String,
    val itemId: String,
    var parameter: String? = null,
    var messageException: String? = null
)
