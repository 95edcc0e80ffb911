/*
 * Draws the brand mark in Jetpack Compose in two ways. One overload turns Parameters into a
 * painter with getBrandImage and sizes it with brandSize. The other hosts the view-based Brand
 * inside AndroidView: a remembered factory builds the view from a Context and the given param. On
 * each update pass, that overload pushes color, variant and size into the view before running the
 * caller's update lambda. A preview shows every Size with wordmarks in a column and icons in a row
 * for each Color, then a stateful sample whose parameters cycle on each button press.
 */
package com.dranero.android.beesdsm.components.hexadsm.brand.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.dranero.android.beesdsm.components.hexadsm.brand.Brand
import com.dranero.android.beesdsm.components.hexadsm.brand.Color
import com.dranero.android.beesdsm.components.hexadsm.brand.Parameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Size
import com.dranero.android.beesdsm.components.hexadsm.brand.Variant
import com.dranero.android.beesdsm.components.hexadsm.brand.brandSize
import com.dranero.android.beesdsm.components.hexadsm.brand.getBrandImage

/**
 * With no arguments it draws a medium, standard-colored wordmark; a null contentDescription leaves
 * the image without an accessibility label.
 */
@Composable
fun Brand(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters(Variant.WORDMARK, Size.MEDIUM, Color.STANDARD),
    contentDescription: String? = null
) {
    // getBrandImage can return null, and in that case no Image is emitted, so nothing is drawn for
    // these parameters.
    val image = parameters.getBrandImage()
    image?.let { img ->
        Image(
            painter = img,
            contentDescription = contentDescription,
            modifier = modifier.brandSize(parameters)
        )
    }
}

@Composable
fun Brand(
    param: Parameters? = null,
    modifier: Modifier = Modifier,
    update: (Brand) -> Unit = NoOpUpdate
) {
    // Keying remember on param keeps the same factory lambda across recompositions while param
    // stays equal; the factory hands the nullable param straight to the view constructor.
    val factory = remember(param) {
        { it: android.content.Context -> Brand(it, param) }
    }
    // Keyed on both param and update so the lambda always applies the current values. When param
    // is null the view is left as the factory built it and only the caller's update runs.
    val updateView = remember(param, update) {
        { brand: Brand ->
            // Apply the parameters to the view before the caller's update
            param?.let { parameters ->
                brand.setImage(parameters.color, parameters.variant)
                // Both setters receive the variant, so the applied image and size depend on
                // whether the variant is a wordmark or an icon.
                brand.setSize(parameters.size, parameters.variant)
            }
            update(brand)
        }
    }
    // AndroidView builds the view with the factory and runs updateView after creation and again on
    // later recompositions.
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = updateView
    )
}

@Preview
@Composable
private fun BrandPreview() {
    // Scrolling lets every size section and the interactive sample be reached in one column.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // Create Elements
        Size.values().forEach { size ->
            Column(modifier = Modifier.padding(vertical = 20.dp)) {
                // The size name is framed by two black dividers to head its section.
                Divider(
                    color = ComposeColor.Black,
                    modifier = Modifier
                        .width(2.dp)
                )
                Text(
                    modifier = Modifier.align(CenterHorizontally).padding(10.dp),
                    text = size.name,
                    style = MaterialTheme.typography.h1,
                    textAlign = TextAlign.Center
                )
                Divider(
                    color = ComposeColor.Black,
                    modifier = Modifier
                        .width(2.dp)
                )
            }
            // Each size section shows all colors, first as wordmarks, then as icons.
            BuildLogos(size)
            BuildIcons(size)
        }

        Text(
            text = "Update Component",
            modifier = Modifier
                .align(CenterHorizontally)
        )

        // Remembered state drives the sample below; it starts as a large, standard-colored icon.
        var mutableStateColor by remember { mutableStateOf(Color.STANDARD) }
        var mutableStateSize by remember { mutableStateOf(Size.LARGE) }
        var mutableStateVariant by remember { mutableStateOf(Variant.ICON) }
        var count by remember { mutableStateOf(0) }

        // Reading these states here makes the sample recompose with new Parameters whenever the
        // button changes them.
        Brand(
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(15.dp),
            parameters = Parameters(
                variant = mutableStateVariant,
                size = mutableStateSize,
                color = mutableStateColor
            )
        )

        // Each click picks enum entries by count modulo 3, 5 and 2, which requires Color, Size and
        // Variant to have at least that many entries. On the fourth click, count is 3, giving
        // Color index 0, Size index 3 and Variant index 1; count then becomes 4.
        Button(
            onClick = {
                mutableStateColor = Color.values()[count % 3]
                mutableStateSize = Size.values()[count % 5]
                mutableStateVariant = Variant.values()[count % 2]
                count += 1
            },
            modifier = Modifier
                .align(CenterHorizontally),
        ) {
            Text(text = "Click to update component")
        }
    }
}

@Composable
private fun BuildLogos(size: Size) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // One centered wordmark per color, stacked vertically.
        for (color in Color.values()) {
            Brand(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(15.dp),
                parameters = Parameters(
                    variant = Variant.WORDMARK,
                    size = size,
                    color = color
                )
            )
        }
    }
}

@Composable
private fun BuildIcons(size: Size) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icons of all colors sit side by side in a single centered row.
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            for (color in Color.values()) {
                Brand(
                    modifier = Modifier.padding(15.dp),
                    parameters = Parameters(
                        variant = Variant.ICON,
                        size = size,
                        color = color
                    )
                )
            }
        }
    }
}
