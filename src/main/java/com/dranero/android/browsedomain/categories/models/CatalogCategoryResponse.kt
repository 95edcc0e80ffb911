package com.dranero.android.browsedomain.categories.models

import unnamed.ItemMeta

/**
 * One page of a category: the category and where the page stands.
 */
data class CatalogCategoryResponse(val category: Category?, val pagination: ItemMeta?)
