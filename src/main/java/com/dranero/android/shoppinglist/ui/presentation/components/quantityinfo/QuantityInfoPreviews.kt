/*
 * Design-time previews of QuantityInfo, one for each of its two string resources.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.quantityinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.shoppinglist.R


@Preview
@Composable
internal fun QuantityInfoEmptyStatePreview() {
    QuantityInfo(
        modifier = Modifier,
        quantityInfoText = stringResource(
            id = R.string.quantityInfoEmptyState,
            0
        )
    )
}

@Preview
@Composable
internal fun QuantityInfoEditScreenPreview() {
    QuantityInfo(
        modifier = Modifier,
        quantityInfoText = stringResource(
            id = R.string.quantityInfoEditScreen
        )
    )
}
