/*
 * Immutable value holder of four required strings; tierType and url default to null when omitted.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class ButtonClickedParams(
    val buttonLabel: String,
    val buttonName: String,
    val referrer: String,
    val screenName: String,
    val tierType: String? = null,
    val url: String? = null
)
