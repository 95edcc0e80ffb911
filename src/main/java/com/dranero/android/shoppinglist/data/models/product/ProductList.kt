package com.dranero.android.shoppinglist.data.models.product

/** The shopping list: its products in the list's order. */
data class ProductList(val list: List<Product>)
