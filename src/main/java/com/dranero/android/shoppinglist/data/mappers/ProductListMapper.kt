package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.ProductListDTO
import com.dranero.android.shoppinglist.data.models.product.ProductList

class ProductListMapper internal constructor(private val productMapper: ProductMapper) {
    /** A product that cannot be read (the fields checker has logged why) is left out of the list. */
    fun toDomain(dto: ProductListDTO): ProductList =
        ProductList(dto.products.orEmpty().mapNotNull { runCatching { productMapper.toDomain(it) }.getOrNull() })
}
