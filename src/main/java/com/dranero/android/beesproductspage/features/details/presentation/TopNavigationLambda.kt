/*
 * Composable that draws the product details top bar with the design-system TopNavigationInterior,
 * titled with the pdp_title string and given a large left-arrow icon as its back control. The icon
 * is an Android view built from the fragment's context, and its click listener asks the fragment's
 * productListener to navigate up. The bar's content slot renders the fragment's PdpScreen through
 * TopNavigationContentLambda.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.beesproductspage.R
import com.dranero.android.browsecommons.compose.extensions.idForTests

import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters

internal class TopNavigationLambda(private val fragment: PdpComposeFragment) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize().idForTests()
        val type = Type.CONTENT_SLIVER
        val string = fragment.getString(R.string.pdp_title)
        val background = Background.MONO
        // requireContext throws if the fragment is not attached to a context, so this must only
        // compose while attached.
        val context = fragment.requireContext()
        val iconParameters = Parameters(Size.LARGE, Name.ARROW_LEFT)
        val icon = Icon(context, iconParameters)
        // Back arrow navigates up through the product listener
        icon.setOnClickListener { fragment.productListener.onNavigateUp() }
        val topNavigationParameters = TopNavigationParameters(
            type = type,
            background = background,
            headerText = string,
            backIconComponent = icon
        )
        val content = TopNavigationContentLambda(fragment)
        // Wrapping content in a lambda lets the bar compose PdpScreen inside its own layout rather
        // than here.
        TopNavigationInterior(modifier, topNavigationParameters, TopNavigationInteriorViews({ content() }), false)
    }
}
