/*
 * Builds a new SubCategoryList from this SubCategoryEntityDTO list by converting each element in
 * order with toModel; an empty list gives an empty result.
 */
package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import unnamed.SubCategoryEntityDTO
import unnamed.toModel

@Keep
class SubCategoryEntityListDTO : ArrayList<SubCategoryEntityDTO>() {
    fun toDomain() = SubCategoryList().apply {
        this@SubCategoryEntityListDTO.forEach {
            this@apply.add(it.toModel())
        }
    }
}
