/*
 * Renders a category's name below its tile image as centred medium-weight text of at most two
 * lines, cut with an ellipsis beyond that, inside a row of fixed height.
 */
package com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beessearch.R
import unnamed.SearchCategoryData

@Composable
fun TextSmallTileComponent(
    category: SearchCategoryData
) {
    // The row is 44 dp tall with 8 dp of top padding, which leaves 36 dp for the text. That fits
    // two 18 sp lines at the default font scale.
    Row(
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // When name is null nothing is drawn, yet the row still takes its 44 dp height, so every
        // tile keeps the same total height.
        category.name?.let {
            categoryText(it)
        }
    }
}

@Composable
private fun categoryText(text: String) {
    // Turning off font padding lets the 18 sp line height alone set the line spacing. fillMaxSize
    // makes the text take the row's whole width and its remaining height.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxSize()
            .testTag("CATEGORY_NAME_TEST_TAG"),
        color = colorResource(id = R.color.small_tile_text_color),
        style = LocalTextStyle.current.merge(
            TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        ),
        fontSize = 14.sp,
        fontFamily = workSansFontFamily,
        fontWeight = workSanMedium.weight,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
