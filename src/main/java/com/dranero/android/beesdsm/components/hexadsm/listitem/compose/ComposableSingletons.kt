/*
 * Builds sample content for three list item composables. Each object holds one composable lambda
 * that stacks several variants in a full-width Column, so they render one under another in the
 * order written. Every callback passed in is an empty lambda, so switching, closing or tapping an
 * action icon here does nothing. The lambdas share no state and rebuild their items from fixed
 * parameter values each time they compose.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.ComposeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.listitem.ListItemBadgeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.ListItemToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState

/**
 * Preview content for the ListItemToggle component.
 * */
object `ComposableSingletons$ListItemToggleKt` {
    /**
     * Shows the toggle row in its default state, then disabled, checked and error variants, and
     * finally a long label. In each call, only the named fields differ from the
     * ListItemToggleParameters defaults.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            ListItemToggle(
                parameters = ListItemToggleParameters(text = "Label text"),
                onSwitch = {},
            )
            // Only toggleState changes here, so toggleChecked keeps its default value.
            ListItemToggle(
                parameters = ListItemToggleParameters(text = "List Item Disabled", toggleState = ToggleState.DISABLED),
                onSwitch = {},
            )
            ListItemToggle(
                parameters = ListItemToggleParameters(text = "List Item Checked ", toggleChecked = true),
                onSwitch = {},
            )
            ListItemToggle(
                parameters = ListItemToggleParameters(text = "List Item Error", toggleState = ToggleState.ERROR),
                onSwitch = {},
            )
            ListItemToggle(
                parameters = ListItemToggleParameters(text = "List Item Lorem ipsum dolor sit amet, consectetur adipiscing elit"),
                onSwitch = {},
            )
        }
    }
}

/**
 * Preview content for the ListItem component.
 * */
object `ComposableSingletons$ListItemKt` {
    /**
     * Steps through ComposeParameters combinations: text alone, long text, a trailing icon, a
     * leading icon, both icons, both icons with long text, and a leading image with and without a
     * trailing icon.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            ListItem(
                parameters = ComposeParameters(
                    text = "List Item",
                ),
                onActionIconClicked = {},
            )
            ListItem(
                parameters = ComposeParameters(
                    text = "List Item Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                ),
                onActionIconClicked = {},
            )
            // Name.X fills the trailingIcon slot, but onActionIconClicked is empty, so tapping the
            // icon has no effect in this content.
            ListItem(
                parameters = ComposeParameters(
                    text = "List Item With Trailing",
                    trailingIcon = Name.X,
                ),
                onActionIconClicked = {},
            )
            ListItem(
                parameters = ComposeParameters(
                    leadingVariant = LeadingVariant.LeadingIcon(name = Name.CLOCK),
                    text = "List Item With Leading Icon",
                ),
                onActionIconClicked = {},
            )
            ListItem(
                parameters = ComposeParameters(
                    leadingVariant = LeadingVariant.LeadingIcon(name = Name.CLOCK),
                    text = "List Item With Leading Icon and Trailing",
                    trailingIcon = Name.X,
                ),
                onActionIconClicked = {},
            )
            // Combines both icons with the long text, so this row tests the most crowded layout in
            // this set.
            ListItem(
                parameters = ComposeParameters(
                    leadingVariant = LeadingVariant.LeadingIcon(name = Name.CLOCK),
                    text = "List Item With Leading Icon and Trailing Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                    trailingIcon = Name.X,
                ),
                onActionIconClicked = {},
            )
            // Switches leadingVariant from LeadingIcon to LeadingImage. The next item adds a
            // trailing icon to the same setup.
            ListItem(
                parameters = ComposeParameters(
                    leadingVariant = LeadingVariant.LeadingImage(""),
                    text = "List Item With Leading Image",
                ),
                onActionIconClicked = {},
            )
            ListItem(
                parameters = ComposeParameters(
                    leadingVariant = LeadingVariant.LeadingImage(""),
                    text = "List Item With Leading Image and Trailing",
                    trailingIcon = Name.X,
                ),
                onActionIconClicked = {},
            )
        }
    }
}

/**
 * Preview content for the ListItemBadge component.
 * */
object `ComposableSingletons$ListItemBadgeKt` {
    /**
     * Shows badge rows with the values 13, 9999999 and 2, and a last row that leaves value at its
     * default.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            ListItemBadge(
                parameters = ListItemBadgeParameters(
                    text = "Label Text",
                    value = 13,
                ),
                onCloseClick = {},
            )
            // Pairs a long label with a seven-digit value, so both the text and the badge are at
            // their widest in this set.
            ListItemBadge(
                parameters = ListItemBadgeParameters(
                    text = "Label text testing longer strings that should not break",
                    value = 9999999,
                ),
                onCloseClick = {},
            )
            ListItemBadge(
                parameters = ListItemBadgeParameters(
                    text = "Label",
                    value = 2,
                ),
                onCloseClick = {},
            )
            // value is omitted, so ListItemBadgeParameters must declare a default for it. What
            // that default displays is decided inside ListItemBadge.
            ListItemBadge(
                parameters = ListItemBadgeParameters(
                    text = "Label Text Test",
                ),
                onCloseClick = {},
            )
        }
    }
}
