/*
 * Holds the configuration of a top navigation bar and derives the flags and scroll behavior that
 * the helpers use. The first getScrollBehavior call chooses a behavior from the persistence
 * setting and the bar type, then stores it. Later calls on the same instance return that stored
 * object.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

data class Parameters constructor(
    val headerText: String,
    val type: Type = Type.SIMPLE,
    val brandEnabled: Boolean = true,
    val selectorEnabled: Boolean = true,
    val searchEnabled: Boolean = false,
    val persistent: Persistent = Persistent.ON,
    val toolbarButtons: List<(@Composable (() -> Unit))>? = null,
    val flexibleSpace: @Composable (() -> Unit)? = null
) {

    /**
     * It is declared in the body, so equals, hashCode and copy ignore it; a copy starts with no
     * stored behavior.
     */
    private var topAppBarScrollBehavior: TopAppBarScrollBehavior? = null

    private fun isPersistent() = persistent == Persistent.ON
    private fun isSliver() = type == Type.SLIVER

    fun isSimple() = type == Type.SIMPLE

    fun hasFlexibleSpace() = isSliver() || searchEnabled

    /**
     * A non-persistent bar gets enterAlways. A persistent sliver bar or a bar with search gets
     * exitUntilCollapsed. Any other bar gets pinned.
     */
    @Composable
    fun getScrollBehavior() = topAppBarScrollBehavior ?: (
        if (!isPersistent()) {
            TopAppBarDefaults.enterAlwaysScrollBehavior(
                state = rememberTopAppBarState()
            )
        } else {
            if (isSliver() || searchEnabled) {
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    state = rememberTopAppBarState()
                )
            } else {
                TopAppBarDefaults.pinnedScrollBehavior(
                    state = rememberTopAppBarState()
                )
            }
        }
        ).also { topAppBarScrollBehavior = it }
}
