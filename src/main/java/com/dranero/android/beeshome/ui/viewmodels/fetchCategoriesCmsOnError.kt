/*
 * When the CMS category load fails, this sets up CMS categories with an empty list.
 */
package com.dranero.android.beeshome.ui.viewmodels

internal suspend fun HomeViewModel.fetchCategoriesCmsOnError() {
    invokeSetupCategoriesCms(listOf())
}
