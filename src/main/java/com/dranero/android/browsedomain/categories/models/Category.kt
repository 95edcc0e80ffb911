package com.dranero.android.browsedomain.categories.models

/**
 * A catalogue category with its sub-categories.
 */
data class Category(
    val id: String? = null,
    val label: String? = null,
    val image: String? = null,
    val categories: List<Category>? = null,
    val hasSubCategories: Boolean? = null,
    val vendorIds: List<String>? = null
)
