package com.dranero.android.beesdatasource.datasource.search.dto.v2

/**
 * The V2 search request: the search parameters as a JSON object, with the catalogue options the
 * remote config turns on.
 */
class SearchV2RequestBody : LinkedHashMap<String, Any>() {

    fun fill(
        params: Map<String, String>,
        fifoEnabled: Boolean,
        variantsEnabled: Boolean,
        isPromotion: Boolean,
        itemFromAnyStore: Boolean
    ) {
        putAll(params)
        put("fifo", fifoEnabled)
        put("variants", variantsEnabled)
        put("promotions", isPromotion)
        put("itemFromAnyStore", itemFromAnyStore)
    }
}

/**
 * The V2 search-by-brand request, like [SearchV2RequestBody] without the stock options.
 */
class SearchV2ByBrandRequestBody : LinkedHashMap<String, Any>() {

    fun fill(params: Map<String, String>, variantsEnabled: Boolean, isPromotion: Boolean) {
        putAll(params)
        put("variants", variantsEnabled)
        put("promotions", isPromotion)
    }
}
