/*
 * Groups what a Zendesk component depends on: a coroutine scope owner, an Android context, the
 * settings repository, an auth provider, an event dispatcher and a storage config.
 */
package unnamed

import android.content.Context
import zendesk.android.events.internal.ZendeskEventDispatcher
import zendesk.android.settings.internal.SettingsRepository

interface ZendeskDependencies {
    val coroutineScope: CoroutineScopeOwner
    val context: Context
    val settingsRepository: SettingsRepository
    val authProvider: AuthComponent.AuthProvider
    val eventDispatcher: ZendeskEventDispatcher
    val storage: ZendeskComponentConfig
}
