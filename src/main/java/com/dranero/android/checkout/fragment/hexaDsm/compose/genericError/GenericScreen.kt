/*
 * Renders a generic error screen in Compose. genericScreen wraps errorScreenContent in
 * CheckoutSecondaryToolbar with the error title. The content stacks an image, a message and a
 * button, centered in a white column. The single backAction passed in goes to both the toolbar and
 * the button, so both run the same caller-supplied handler. The preview draws only the content,
 * with a no-op action.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.genericError

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.customview.hexaDsm.composables.CheckoutSecondaryToolbar
import com.dranero.android.checkout.customview.hexaDsm.composables.PrimaryFloatingButton
import com.dranero.android.checkout.R

@Composable
internal fun genericScreen(backAction: () -> Unit) {
    // Arguments are positional: the content lambda first, then the title string, then a lambda
    // that calls backAction.
    CheckoutSecondaryToolbar(
        { errorScreenContent(backAction) },
        stringResource(R.string.genericErrorTitle),
        { backAction() }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun errorScreenContent(backAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Exposes the test tags below as resource ids for UI automation
            .semantics { testTagsAsResourceId = true }
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative and
        // announce nothing for it.
        Image(
            painter = painterResource(id = R.drawable.generic_error_image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("generic_error_screen_image")
        )

        // The top padding comes from a dimension resource, so the spacing below the image can
        // change per configuration without code changes.
        Text(
            text = stringResource(R.string.genericErrorMessage),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.genericErrorTextTopPadding))
                .testTag("generic_error_screen_text"),
            style = TextStyles.messageTextStyle()
        )

        // The button runs the same backAction as the toolbar. The column's semantics expose its
        // test tag as a resource id.
        PrimaryFloatingButton(
            stringResource(R.string.genericErrorButton),
            { backAction() },
            R.drawable.generic_error_button_icon,
            Modifier
                .padding(top = dimensionResource(id = R.dimen.genericErrorButtonTopPadding))
                .testTag("generic_error_screen_button")
        )
    }
}

/**
 * The preview has no toolbar, and tapping its button does nothing.
 */
@Preview
@Composable
private fun Preview() {
    errorScreenContent(backAction = {})
}
