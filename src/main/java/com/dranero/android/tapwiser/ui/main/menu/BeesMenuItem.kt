/*
 * Describes one bottom-menu entry: its id, the destinations that select it, its resources, an
 * optional analytics menu name, and its click action.
 */
package com.dranero.android.tapwiser.ui.main.menu

import com.dranero.android.beesdsm.components.hexadsm.icon.Name

data class BeesMenuItem(
    val id: Int,
    val screenIds: List<Int> = emptyList(),
    var title: Int,
    var icon: Int,
    var dsmIconName: Name,
    val menu: String? = null,
    var action: (() -> Unit)? = null,
    var enabled: () -> Boolean = { true },
    var shouldReturnToHomeOnBackButton: Boolean = true
)
