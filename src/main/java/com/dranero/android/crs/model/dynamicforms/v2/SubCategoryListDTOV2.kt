/*
 * Holds a list of sub-category DTOs and converts each one, in list order, into a domain
 * SubCategoryList.
 */
package com.dranero.android.crs.model.dynamicforms.v2

import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import unnamed.SubCategoryDTO
import unnamed.toSubCategory

class SubCategoryListDTOV2 : ArrayList<SubCategoryDTO>() {

    /**
     * Builds a fresh SubCategoryList on every call; an empty DTO list gives an empty result.
     */
    fun toDomain(): SubCategoryList = SubCategoryList().apply {
        this@SubCategoryListDTOV2.forEach {
            add(it.toSubCategory())
        }
    }
}
