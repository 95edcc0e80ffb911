/*
 * Holds a list of CategoryDTO that converts itself into a CategoryResult by passing each element,
 * in order, through CategoryMapper.
 */
package com.dranero.android.crs.model.dynamicforms

import unnamed.CategoryDTO
import unnamed.CategoryMapper
import unnamed.CategoryResult

class CategoryListDTO : ArrayList<CategoryDTO>() {
    fun toDomain(): CategoryResult {
        return CategoryResult(map {
            CategoryMapper.toDomain(it)
        })
    }
}
