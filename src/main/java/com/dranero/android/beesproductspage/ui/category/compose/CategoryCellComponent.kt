/*
 * Lays out one sub-category row: a fixed-size image, a text column that takes the remaining width,
 * and a trailing chevron. One dimension serves as both the row's padding and the gap between its
 * parts.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesproductspage.R
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import unnamed.CategoryListCellProps
import unnamed.ImageContent

/**
 * A sub-category's row on the category page (the Compose form of the View `CategoryListCell`): its
 * image, name, the discount label when it has one, and a chevron; a tap anywhere on the row calls
 * [onclick].
 */
@Composable
internal fun CategoryCellComponent(
    category: CategoryListCellProps,
    onclick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onclick)
            .padding(dimensionResource(R.dimen.category_show_all_padding))
            .testTag("category_cell"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.category_show_all_padding))
    ) {
        ImageComposeComponentV2(
            modifier = Modifier.size(dimensionResource(R.dimen.category_cell_image)),
            props = ImageContent(baseUrl = category.imageInfo.imageUrl, contentDescription = category.imageInfo.imageDescription)
        )
        // weight(1f) gives the texts all the spare width, which keeps the chevron at the row's end
        // and lets long names wrap.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = category.categoryNameInfo.text.orEmpty())
            category.discountInfo?.let { discount ->
                Text(text = discount.text ?: discount.textRes?.let { stringResource(it) }.orEmpty())
            }
        }
        // The chevron is decorative, so with a null description accessibility services skip it.
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
    }
}
