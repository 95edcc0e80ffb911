/*
 * Hosts the view-based TopNavigationHome inside Compose through AndroidView. The view is built
 * once from the given Parameters with the composable main and internal views copied in. Each
 * update pass runs the caller's callback and then, if asked, forces the view's internal-view
 * effect.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.compose

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.home.TopNavigationHome

@Composable
public fun TopNavigationHome(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    views: TopNavigationHomeViews,
    onUpdate: (TopNavigationHome) -> Unit = NoOpUpdate,
) {
    // Delegates with the internal-view effect turned off.
    TopNavigationHome(modifier, parameters, views, false, onUpdate)
}

@Composable
public fun TopNavigationHome(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    views: TopNavigationHomeViews,
    forceInternalViewEffect: Boolean,
    onUpdate: (TopNavigationHome) -> Unit = NoOpUpdate,
) {
    AndroidView(
        factory = {
            TopNavigationHome(it, parameters.copy(mainView = views.mainView, internalView = views.internalView))
        },
        modifier = modifier.testTag("top_navigation_home_root_tag"),
        update = remember(onUpdate, forceInternalViewEffect) {
            { it: TopNavigationHome ->
                onUpdate(it)
                // Runs after onUpdate, so the forced effect comes after any changes the callback
                // made.
                if (forceInternalViewEffect) {
                    it.forceInternalViewEffect()
                }
            }
        }
    )
}
