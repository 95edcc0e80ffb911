/*
 * Draws the cart's top bar from two inputs: TopNavigationSelectorData supplies the texts and
 * selector flags, TopNavigationActionListener supplies the back and selector click handlers. The
 * back button always shows; the account row shows only when there is an account name, is clickable
 * only when enabled, and has an arrow only when hasSelector is set.
 */
package com.dranero.android.cart.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.cart.R
import unnamed.TopNavigationActionListener
import unnamed.TopNavigationSelectorData

/**
 * The cart's top bar: back, the title, and under it the account selector (a tap opens the
 * account selection while it is enabled; its arrow shows when the user has several accounts).
 */
@Composable
fun CartTopNavigationCompose(
    modifier: Modifier = Modifier,
    selectorData: TopNavigationSelectorData,
    actionsListener: TopNavigationActionListener
) {
    // The modifier passed in is applied first, then full width, the bar colour and the padding, so
    // a caller can add to the bar but not drop these.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.cart_top_navigation_background))
            .padding(dimensionResource(id = R.dimen.cart_top_navigation_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back handler is called as given, with no check of its own.
        IconButton(onClick = actionsListener.backButtonContainerListener) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(id = R.string.cart_top_navigation_back))
        }
        Column {
            Text(text = selectorData.text, fontWeight = FontWeight.Bold)
            // An empty selectorIconText hides the whole account row, arrow and click area
            // included.
            if (selectorData.selectorIconText.isNotEmpty()) {
                // With isEnabled false the row still shows but ignores taps.
                Row(
                    modifier = Modifier.clickable(
                        enabled = selectorData.isEnabled,
                        onClick = actionsListener.selectorContainerListener
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = selectorData.selectorIconText)
                    // The arrow only marks that a choice exists; the row stays clickable without
                    // it whenever isEnabled is true.
                    if (selectorData.hasSelector) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                }
            }
        }
    }
}
