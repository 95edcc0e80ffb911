/*
 * A composable that builds the checkout secondary toolbar from the design-system
 * TopNavigationInterior. It uses a simple mono header with the given title, a large left-arrow
 * back icon and the caller's content as its main view. The JvmName annotation fixes the class name
 * that Java callers see as CheckoutToolbarKt.
 */
@file:JvmName("CheckoutToolbarKt")

package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as InteriorParameters
import com.dranero.android.checkout.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckoutSecondaryToolbar(
    mainView: @Composable () -> Unit,
    headerText: String,
    backButtonClickListener: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The toolbar fills all available space, and testTagsAsResourceId exposes Compose test tags as
    // resource ids so UI automation tools can find its nodes.
    TopNavigationInterior(
        modifier = modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
        parameters = InteriorParameters(
            type = Type.SIMPLE,
            background = Background.MONO,
            backIcon = true,
            selector = false,
            headerText = headerText,
            backIconComponent = Icon(
                LocalContext.current,
                Parameters(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT
                )
            ).apply {
                setOnClickListener { backButtonClickListener.invoke() }
            }
        ),
        views = TopNavigationInteriorViews(
            mainView = {
                mainView()
            }
        ),
        true
    )
}
