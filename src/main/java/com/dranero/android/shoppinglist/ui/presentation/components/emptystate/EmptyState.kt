/*
 * Stateless: its two buttons only forward taps to the callbacks in EmptyStateProps, and all its
 * texts come from string resources.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.emptystate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.shoppinglist.R
import unnamed.EmptyStateProps

/**
 * The empty shopping list: the design system's page-level empty state with its two ways on, a
 * search and the catalogue.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier, props: EmptyStateProps) {
    // The Box fills the space it is given and centres the empty state in it, so the page sits in
    // the middle whatever height the screen leaves.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // CallToAction.DOUBLE makes room for both slots. firstAction holds the secondary-styled
        // search button, wired to onPrimaryAction; secondAction holds the primary-styled catalogue
        // button, wired to onSecondaryAction. Note that the primary style and the primary callback
        // sit on different buttons. Compose tests locate each button by its test tag.
        EmptyStatePageLevel(
            parameters = PageParameters(
                callToAction = CallToAction.DOUBLE,
                textHeader = stringResource(R.string.shopping_list_empty_title),
                textDescription = stringResource(R.string.shopping_list_empty_description)
            ),
            firstAction = {
                Button(
                    Parameters(text = stringResource(R.string.shopping_list_empty_search), variant = ButtonVariant.SECONDARY, size = Size.MEDIUM),
                    props.onPrimaryAction,
                    Modifier.testTag("shoppingListEmptyStateSearch")
                )
            },
            secondAction = {
                Button(
                    Parameters(text = stringResource(R.string.shopping_list_empty_catalog), variant = ButtonVariant.PRIMARY, size = Size.MEDIUM),
                    props.onSecondaryAction,
                    Modifier.testTag("shoppingListEmptyStateCatalog")
                )
            }
        )
    }
}
