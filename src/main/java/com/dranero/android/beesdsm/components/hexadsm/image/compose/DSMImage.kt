/*
 * Hosts the view-based DSMImage inside Compose through AndroidView. The factory builds the view
 * once from the initial parameters. On each update pass the update block pushes image, fill,
 * state, aspect ratio and empty state onto that view, then runs the caller's update lambda last,
 * so it can override any of those values.
 */
package com.dranero.android.beesdsm.components.hexadsm.image.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters

const val DSM_IMAGE_TEST_TAG = "DSM_IMAGE_TEST_TAG"

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun DSMImage(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters(),
    update: (DSMImage.() -> Unit) = NoOpUpdate
) {
    AndroidView(
        modifier = modifier
            .run {
                // A non-null aspect ratio sizes the view by its value; with no aspect ratio the
                // view fills all available space instead.
                parameters.aspectRatio
                    ?.let { aspectRatio(it.value) }
                    ?: fillMaxSize()
            }
            .semantics {
                // Exposes the test tag below as the view's resource id, so view-based UI test
                // tools can locate this image.
                testTagsAsResourceId = true
            }
            .testTag(tag = DSM_IMAGE_TEST_TAG),
        factory = {
            DSMImage(context = it, parameters = parameters)
        },
        update = {
            it.setImage(
                image = parameters.image,
                emptyStateImage = parameters.emptyStateParameters.image
            )
            it.setFill(
                fill = parameters.fill,
                width = parameters.tileWidth,
                height = parameters.tileHeight
            )
            it.setState(parameters.state)
            it.setAspectRatio(parameters.aspectRatio)
            it.setEmptyState(parameters.emptyStateParameters)
            update(it)
        },
    )
}
