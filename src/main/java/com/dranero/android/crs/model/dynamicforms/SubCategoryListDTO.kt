/*
 * Builds a new SubCategoryList by passing each SubCategoryDTO through toSubCategory in order; an
 * empty list gives an empty result.
 */
package com.dranero.android.crs.model.dynamicforms

import androidx.annotation.Keep
import unnamed.SubCategoryDTO
import unnamed.toSubCategory

@Keep
class SubCategoryListDTO : ArrayList<SubCategoryDTO>() {
    fun toDomain() = SubCategoryList().apply {
        this@SubCategoryListDTO.forEach {
            this@apply.add(it.toSubCategory())
        }
    }
}
