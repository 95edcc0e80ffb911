/*
 * Broadcasts language changes only to collectors active at the time, with no replay. One extra
 * buffer slot with DROP_OLDEST means tryEmit always succeeds, and older pending events are dropped
 * for slow collectors.
 */
package com.dranero.android.beesdatasource.datasource.multilanguage.repository

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LanguageChangedRepositoryImpl : LanguageChangedRepository {

    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val languageChanged: SharedFlow<Unit> = changes

    override fun onLanguageChanged() {
        changes.tryEmit(Unit)
    }
}
