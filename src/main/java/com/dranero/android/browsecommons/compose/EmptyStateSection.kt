/*
 * Shows an empty state that fills the available height. It uses the error-state title string as
 * its description. Its image is drawn through the View-based ImageComposeComponent, with a null
 * baseUrl and the error-state drawable as placeholder.
 */
package com.dranero.android.browsecommons.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel

import unnamed.ImageContent
import com.dranero.android.browsecommons.R

@Composable
fun EmptyStateSection() {
    // fillMaxHeight with Arrangement.Center centres the section vertically in whatever height the
    // parent gives. Horizontal centring comes from the align modifier passed to
    // EmptyStateSectionLevel.
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        EmptyStateSectionLevel(
            Modifier.align(Alignment.CenterHorizontally),
            SectionParameters(
                type = Type.CUSTOM,
                description = Description.ON,
                textDescription = stringResource(R.string.error_state_title)
            )
        ) {
            // The test tag lets UI tests find this image node.
            ImageComposeComponent(modifier = Modifier
                .fillMaxHeight()
                .testTag("error_state_image_test_tag"), props = ImageContent(baseUrl = null, placeholder = R.drawable.error_state_image)
            )
        }
    }
}
