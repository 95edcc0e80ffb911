/*
 * Renders a medium standalone text link with fixed padding and a test tag, passing its click
 * straight to the caller's callback; a preview shows it with sample text and a toast.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum

@Composable
fun PayWithPointsInputTextTrailButton(
    text: String,
    onTextLinkClicked: () -> Unit
) {
    // The two padding calls stack, giving 12dp above and below plus 16dp on the end side; tests
    // find this link by its fixed tag.
    TextLink(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .padding(end = 16.dp)
            .testTag("payWithPointsInputTextTrailButton"),
        parameters = Parameters(
            size = Size.MEDIUM,
            text = text,
            textLink = TextLinkTypeEnum.STANDALONE,
            onTextLinkClicked = onTextLinkClicked,
        )
    )
}

@Preview
@Composable
private fun PayWithPointsInputTextTrailButtonPreview() {
    val context = LocalContext.current
    // The context is read during composition and captured, because the click lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val onTextLinkClicked =  {
        Toast.makeText(context, "This is an action onPressed", Toast.LENGTH_SHORT).show()
    }
    PayWithPointsInputTextTrailButton("Preview Text", onTextLinkClicked)
}
