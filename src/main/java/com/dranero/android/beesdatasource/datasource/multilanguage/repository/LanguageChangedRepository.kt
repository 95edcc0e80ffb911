package com.dranero.android.beesdatasource.datasource.multilanguage.repository

import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the app that the user's language was changed.
 */
interface LanguageChangedRepository {
    val languageChanged: SharedFlow<Unit>
    fun onLanguageChanged()
}
