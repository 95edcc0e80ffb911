package com.dranero.android.beesproductspage.ui.category.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to handle retry effect
 */
internal class CategoryRetryEffect(
    private val onEvent: (CategoryIntentsCompose.Event) -> Unit
) : suspend CoroutineScope.() -> Unit {
    /**
     * Sends the retry event once per invocation; nothing suspends, so it returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(CategoryIntentsCompose.Event.OnRetryTapped)
    }
}
