/*
 * Draws one category tile: a square image over a rounded vertical gradient, then the category name
 * below it when there is one. The column holding both reports the tile's category to
 * params.onClick on a tap and to params.onPartiallyViewed when the tile becomes partly visible. No
 * state is kept here, so size, colours, image and callbacks all come from params and resources on
 * each recomposition.
 */
package com.dranero.android.beeshome.features.categories.presentation.experiment.tileminimization

import com.dranero.android.beeshome.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.browsecommons.extensions.onPartiallyVisible

import unnamed.TileComponentParams

@Composable
fun TileComponent(params: TileComponentParams) {
    // Applied only to the image, so the gradient and rounded corners form the square behind the
    // picture. With Fill.FIT, any space the image leaves shows the gradient.
    val modifier = Modifier
        .width(params.imageSize)
        .height(params.imageSize)
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    colorResource(params.category.gradient.first),
                    colorResource(params.category.gradient.second)
                )
            ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.tile_spacing))
        )

    // The click and visibility handlers sit on the whole column, so tapping the name counts as
    // tapping the tile. The column width matches imageSize, so the name wraps within the tile's
    // width.
    Column(
        modifier = Modifier
            .clickable { params.onClick.invoke(params.category) }
            .onPartiallyVisible { params.onPartiallyViewed.invoke(params.category) }
            .width(params.imageSize)
            .padding(bottom = dimensionResource(R.dimen.tile_inner_spacing)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DSMImage(
            modifier = modifier,
            parameters = Parameters(
                image = params.category.imageUrl,
                fill = Fill.FIT
            )
        )
        // Uses the same inner spacing as the column's bottom padding, so the gap above the name
        // equals the gap below it.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.tile_inner_spacing)))
        // A null name emits no Text, so that tile ends after the spacer and padding and is shorter
        // than tiles with names.
        params.category.name?.let {
            // minLines and maxLines are both 2, so every named tile is the same height: a one-line
            // name still takes two lines, and a longer name is cut with an ellipsis. The test tag
            // lets UI tests find the name.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("category_name_test_tag"),
                color = colorResource(id = R.color.category_name_color),
                fontSize = textSizeResource(resource = R.dimen.category_name_text_size),
                fontFamily = FontFamily(workSanNormal),
                textAlign = TextAlign.Center,
                lineHeight = textSizeResource(resource = R.dimen.category_name_line_height),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}
