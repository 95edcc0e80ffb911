/*
 * Loads an image with Coil at the size of its own layout. The Box writes its measured pixel size
 * into remembered state. Once both sides are non-zero, it builds a resizer URL for that size and
 * passes it to AsyncImage, with the placeholder drawable as both loading and error painter.
 * Because the size comes from layout, the first composition draws no image and a later one adds
 * it.
 */
package com.dranero.android.browsecommons.compose

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage

import unnamed.ImageContent

@Composable
fun ImageComposeComponentV2(
    modifier: Modifier = Modifier,
    props: ImageContent,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    isProdEnvironment: Boolean = false
) {
    // Zero means not measured yet. Each layout pass writes the size, and state only triggers
    // recomposition when the value actually changes.
    var width by remember { mutableStateOf(0) }
    var height by remember { mutableStateOf(0) }

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                width = coordinates.size.width
                height = coordinates.size.height
            },
        propagateMinConstraints = false
    ) {
        // The image is only requested once the measured size is known
        if (width != 0 && height != 0) {
            // For a 300x200 box and baseUrl "a b.jpg" outside prod, this yields the UAT template
            // with source=a%20b.jpg&width=300&height=200.
            val imageSizedUrl = buildImageUrl(isProdEnvironment, props, width, height)
            AsyncImage(
                model = imageSizedUrl,
                contentDescription = props.contentDescription,
                modifier = Modifier.fillMaxHeight(),
                placeholder = painterResource(props.placeholder),
                error = painterResource(props.placeholder),
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
        }
    }
}

// Builds the resizer URL for the measured size; GIFs are loaded unchanged
private fun buildImageUrl(isProdEnvironment: Boolean, props: ImageContent, width: Int, height: Int): String {
    // isProdEnvironment defaults to false, so callers get the UAT resizer unless they pass true.
    val template = when (isProdEnvironment) {
        true -> "https://image-resizer.example?source=%s&width=%s&height=%s"
        else -> "https://image-resizer-uat.example?source=%s&width=%s&height=%s"
    }
    val baseUrl = props.baseUrl
    return when {
        // A null baseUrl gives an empty string as the model. The .gif check ignores case, so
        // "X.GIF" is also passed through without resizing.
        baseUrl == null -> ""
        baseUrl.endsWith(suffix = ".gif", ignoreCase = true) -> baseUrl
        else -> String.format(template, Uri.encode(baseUrl), width, height)
    }
}
