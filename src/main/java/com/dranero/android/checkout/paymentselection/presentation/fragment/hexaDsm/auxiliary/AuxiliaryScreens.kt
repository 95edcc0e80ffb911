package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.auxiliary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.checkout.R

/** The payment selection's area while it has nothing to show yet: a progress indicator. */
@Composable
fun AuxiliaryScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier.testTag("auxiliaryScreen"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The payment selection's area with a message in place of the list (an error, or no methods). */
@Composable
fun AuxiliaryMessageScreen(message: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.testTag("auxiliaryMessageScreen"), contentAlignment = Alignment.Center) {
        Text(
            text = message,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(dimensionResource(R.dimen.contentPadding))
        )
    }
}
