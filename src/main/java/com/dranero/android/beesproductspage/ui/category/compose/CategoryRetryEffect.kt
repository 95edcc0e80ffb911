/*
 * Sends OnRetryTapped once through onEvent when run as a suspending effect; the coroutine scope
 * argument is not read.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to handle retry effect
 */
internal class CategoryRetryEffect(
    private val onEvent: (CategoryScreenEvent) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onEvent(CategoryScreenEvent.OnRetryTapped)
    }
}
