/*
 * Wraps the view-based TopNavigationInterior in Compose through AndroidView, in three overloads.
 * The factory builds the view once, copying the Parameters with the composable slots taken from
 * TopNavigationInteriorViews. The update lambda then runs after creation, and again on
 * recomposition whenever its remembered keys change; it calls onUpdate first and then the extra
 * effects the flags ask for. The shortest overload delegates to the second with
 * forceInternalViewEffect set to false, and every overload tags the root view for tests.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.TopNavigationInterior

@Composable
fun TopNavigationInterior(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    views: TopNavigationInteriorViews,
    onUpdate: (TopNavigationInterior) -> Unit = NoOpUpdate,
) {
    // Passing false means the update step here only runs onUpdate.
    TopNavigationInterior(
        modifier = modifier,
        parameters = parameters,
        views = views,
        forceInternalViewEffect = false,
        onUpdate = onUpdate,
    )
}

@Composable
fun TopNavigationInterior(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    views: TopNavigationInteriorViews,
    forceInternalViewEffect: Boolean,
    onUpdate: (TopNavigationInterior) -> Unit = NoOpUpdate,
) {
    // The factory reads parameters and views only once, at creation, so later values of them are
    // not applied to the existing view; only the update lambda sees recomposition.
    AndroidView(
        factory = {
            TopNavigationInterior(
                context = it,
                parameters = parameters.copy(
                    mainView = views.mainView,
                    internalView = views.internalView,
                    internalImageView = views.internalImageView,
                    headerCustomView = views.headerCustomView,
                    searchComponent = views.searchComponent,
                ),
            )
        },
        modifier = modifier.testTag("top_navigation_interior_root_tag"),
        update = remember(onUpdate, forceInternalViewEffect) {
            { updatedTopNavigationInterior ->
                onUpdate(updatedTopNavigationInterior)
                // The flag is checked inside the lambda each time it runs, so with true the effect
                // repeats on every update, always after onUpdate.
                if (forceInternalViewEffect) {
                    updatedTopNavigationInterior.forceInternalViewEffect()
                }
            }
        },
    )
}

// Also shows or hides the action bar on every update.
@Composable
fun TopNavigationInterior(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    views: TopNavigationInteriorViews,
    forceInternalViewEffect: Boolean,
    hideActionBar: Boolean,
    onUpdate: (TopNavigationInterior) -> Unit = NoOpUpdate,
) {
    AndroidView(
        factory = {
            TopNavigationInterior(
                context = it,
                parameters = parameters.copy(
                    mainView = views.mainView,
                    internalView = views.internalView,
                    internalImageView = views.internalImageView,
                    headerCustomView = views.headerCustomView,
                    searchComponent = views.searchComponent,
                ),
            )
        },
        modifier = modifier.testTag("top_navigation_interior_root_tag"),
        update = remember(onUpdate, forceInternalViewEffect, hideActionBar) {
            { updatedTopNavigationInterior ->
                onUpdate(updatedTopNavigationInterior)
                if (forceInternalViewEffect) {
                    updatedTopNavigationInterior.forceInternalViewEffect()
                }
                // One branch runs on each update, so false actively shows the bar rather than
                // leaving it as it was.
                if (hideActionBar) {
                    updatedTopNavigationInterior.hideActionBar()
                } else {
                    updatedTopNavigationInterior.showActionBar()
                }
            }
        },
    )
}
