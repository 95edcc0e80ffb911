/*
 * Shows one line with the vatLabel string in the labelLarge style and the secondary text colour.
 * It takes no data, so the caller decides when it appears.
 */
package com.dranero.android.browsecommons.compose.vatlabel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.browsecommons.R
import unnamed.WorkSansTextStyles

/**
 * The note above a product list that its prices include VAT.
 */
@Composable
fun VatLabelComponent(modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, and no test tag is added.
    Text(
        modifier = modifier,
        text = stringResource(R.string.vatLabel),
        style = WorkSansTextStyles.labelLarge,
        color = colorResource(R.color.product_cell_secondary_text),
    )
}
