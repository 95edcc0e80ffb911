package com.dranero.android.beesdsm.components.hexadsm.expandablesection.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The section keeping its own open state: it opens as [initialVisibility] says, a tap on the header
 * toggles it and [onExpand] is told the new state. [useIconBackGround] draws the help icon before
 * the title; [showArrow] the chevron after it.
 */
@Composable
fun ExpandableSection(
    title: String,
    initialVisibility: Boolean,
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    onExpand: (Boolean) -> Unit = {},
    useIconBackGround: Boolean = false,
    content: @Composable () -> Unit,
) {
    var expanded by remember { mutableStateOf(initialVisibility) }
    ExpandableSection(
        expanded = expanded,
        header = title,
        modifier = modifier,
        onExpanded = { show ->
            expanded = show
            onExpand(show)
        },
        isGetHelpSection = useIconBackGround,
        showArrow = showArrow,
        content = content,
    )
}
