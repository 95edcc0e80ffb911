/*
 * Pairs each category kind with its request-type string and the type tokens that identify it, and
 * resolves a token back to its kind.
 */
package com.dranero.android.crs.model.dynamicforms

enum class CategoryType(val requestType: String, val types: List<String>) {
    NONE("", emptyList()),
    ORDER("ORDER", listOf("{{dc.fv_-_order_support}}")),
    ASSET("ASSET", listOf("{{dc.fv_-_equipment}}"));

    companion object {
        // NONE unless exactly one category lists the given type
        fun fromType(value: String?): CategoryType {
            // A null or unlisted value matches nothing and gives NONE. NONE lists no tokens, so it
            // never matches, and a token listed by two kinds also falls back to NONE.
            return CategoryType.values().singleOrNull { type ->
                type.types.firstOrNull { it == value } != null
            } ?: NONE
        }
    }
}
