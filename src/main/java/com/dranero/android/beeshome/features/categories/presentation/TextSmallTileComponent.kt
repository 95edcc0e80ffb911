/*
 * Draws the label row under a category tile. A category whose destination is Root shows the fixed
 * view-all string, and any other category shows its own name. A private helper gives either string
 * the same text style.
 */
package com.dranero.android.beeshome.features.categories.presentation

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beeshome.R
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import unnamed.Destination

@Composable
fun TextSmallTileComponent(category: CategoryData) {

    // The fixed 44.dp height minus the 8.dp top padding leaves 36.dp, which holds two 18.sp lines
    // at the default font scale and so matches maxLines = 2.
    Row(
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Root is checked first, so a Root category shows the view-all string even when it has a
        // name.
        if (category.destination == Destination.Root) {
            categoryText(stringResource(id = R.string.home_view_all_categories))
        } else {
            // A null name draws no text, but the row still takes its full 44.dp height.
            category.name?.let { categoryText(it) }
        }
    }
}

@Composable
private fun categoryText(text: String) {
    // Labels longer than two lines are cut with an ellipsis, and the test tag lets UI tests find
    // the label whichever string it holds. Turning off font padding keeps each line at the 18.sp
    // lineHeight so two lines fit the row.
    Text(
        modifier = Modifier
            .fillMaxSize()
            .testTag("category_name_test_tag"),
        text = text,
        color = colorResource(id = R.color.category_name_text),
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 18.sp,
        fontFamily = workSansFontFamily,
        fontWeight = workSanMedium.weight,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTextStyle.current.merge(
            TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    )
}
