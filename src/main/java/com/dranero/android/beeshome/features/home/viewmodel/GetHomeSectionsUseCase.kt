package com.dranero.android.beeshome.features.home.viewmodel

import com.dranero.android.beeshome.features.sections.usecases.SectionsUseCase

/**
 * The ids of the home's sections in the order the home service gives them; none when it fails.
 */
class GetHomeSectionsUseCase(private val sectionsUseCase: SectionsUseCase) {

    suspend fun getHomeSections(): List<String> =
        sectionsUseCase.getAllSections()?.categories?.map { it.id }.orEmpty()
}
