/*
 * Draws a full-page error screen with an image, a title, a description and a single retry button,
 * using the DSM empty-state layout. The content scrolls vertically, so it stays reachable on small
 * screens. A tap on the button calls the caller's onRetryButtonClick, and the screen itself keeps
 * no retry state. Test tags on the image and the button let UI tests find them.
 */
package com.dranero.android.beeshome.features.home.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import unnamed.ImageContent
import unnamed.R

@Composable
fun ErrorState(modifier: Modifier = Modifier, onRetryButtonClick: () -> Unit) {
   // Remembered so the scroll position survives recomposition.
   val scrollState: ScrollState = rememberScrollState()
   // Positional arguments: a custom layout with description and header shown and one call to
   // action, followed by the title and description strings.
   val data: PageParameters = PageParameters(
      Type.CUSTOM,
      Description.ON,
      Header.ON,
      CallToAction.SINGLE,
      stringResource(R.string.error_state_title),
      stringResource(R.string.error_state_description),
   )
   // Scroll and full width are appended to the caller's modifier, so the caller's modifiers are
   // applied first.
   EmptyStatePageLevel(
      modifier.verticalScroll(scrollState).fillMaxWidth(),
      data,
      {
         // The first ImageContent argument is null and the connection_error drawable is given as
         // the placeholder.
         ImageComposeComponentV2(
            Modifier.fillMaxSize().testTag("connection_error_state_image_test_tag"),
            ImageContent(null, placeholder = R.drawable.connection_error),
         )
      },
      {
         // The retry callback is passed straight through, so each tap invokes it once.
         Button(
            Parameters(
               elevation = Elevation.FLAT,
               size = Size.LARGE,
               text = stringResource(R.string.error_state_retry),
               variant = ButtonVariant.PRIMARY,
            ),
            onRetryButtonClick,
            Modifier.testTag("error_state_button_test_tag"),
         )
      },
   )
}
