@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.material3.TopAppBarScrollBehavior

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll


/**
 * Used both as the registered component name and as the page test tag.
 */
const val PAGE_COMPONENT_NAME = "page"
const val PAGE_FALLBACK_BODY_TAG = "pageFallbackBody"

/**
 * Helper extension function for helping to transform the scrollBehavior into a Modifier
 * by wrapping its connection into a #Modifier.nestedScroll(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?)
 */
internal fun Modifier.convertScrollBehaviourIntoModifier(scrollBehavior: TopAppBarScrollBehavior? = null): Modifier {
    // With a scroll behavior, its nested-scroll connection lets list scrolling drive the app bar.
    return then(scrollBehavior?.let { Modifier.nestedScroll(it.nestedScrollConnection) } ?: Modifier)
}
