/*
 * When the CMS category load succeeds, this maps data-source Category models to CategoryData and
 * then passes them to the CMS category setup.
 */
package com.dranero.android.beeshome.ui.viewmodels

import com.dranero.android.beesdatasource.datasource.category.models.Category
import unnamed.CategoryMapper

internal suspend fun HomeViewModel.fetchCategoriesCmsSuccess(categories: List<Category>) {
    invokeSetupCategoriesCms(CategoryMapper.toCategoryDataList(categories))
}
