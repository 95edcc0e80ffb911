/*
 * Hosts the View-based ImageComponent inside Compose. The factory creates the view once, and each
 * update call applies the optional styles and then renders the content converted by toImageProps.
 * The second overload only wraps a URL in ImageContent.
 */
package com.dranero.android.browsecommons.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.dranero.android.browsecommons.shared_components.ImageComponent

import unnamed.ComponentView
import unnamed.ImageContent
import unnamed.ImageStyle

@Composable
fun ImageComposeComponent(
    modifier: Modifier = Modifier,
    props: ImageContent,
    styles: ImageStyle? = null
) {
    // Styles are applied before render on every update, so each render sees the current styles.
    AndroidView(
        modifier = modifier,
        factory = { context -> ImageComponent(context) },
        update = { view ->
            (view as ComponentView<Any?, Any?, Any?>).applyStyles(styles)
            view.render(props.toImageProps())
        }
    )
}

/** The image at [imageUrl] (the placeholder while it loads, on failure and when there is none). */
@Composable
fun ImageComposeComponent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) = ImageComposeComponent(modifier = modifier, props = ImageContent(baseUrl = imageUrl))
