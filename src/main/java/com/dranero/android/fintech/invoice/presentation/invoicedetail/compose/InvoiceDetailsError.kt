/*
 * Shows a full-screen error state: a Surface painted with the error background colour, both as its
 * surface colour and as a background modifier, holding a single full-width text with the error
 * message string. The preview renders it inside BeesTheme on a Pixel 6a frame with system UI.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.fintech.invoice.utils.BeesTheme
import com.dranero.android.fintech.invoice.R

@Composable
fun InvoiceDetailsError(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any size or padding it carries applies
    // before fillMaxSize and the background.
    Surface(
        color = colorResource(R.color.errorBackground),
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.errorBackground))
    ) {
        Text(
            text = stringResource(id = R.string.errorMessage),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
@Preview(showSystemUi = true, device = Devices.PIXEL_6A)
private fun PreviewError() {
    BeesTheme {
        InvoiceDetailsError()
    }
}
