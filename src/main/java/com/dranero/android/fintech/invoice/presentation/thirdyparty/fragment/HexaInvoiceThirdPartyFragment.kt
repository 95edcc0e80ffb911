/*
 * A Compose section that observes two values of the alert view model: whether the first portal
 * button applies, and the URL of the second portal. When either is present it shows one message
 * and one button per portal that applies. A tap opens the link through an ACTION_VIEW intent and
 * then reports the click to the view model. Nothing is composed while both are off, and that
 * includes the time before either LiveData has emitted, because of the initial values false and
 * "".
 */
package com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.presentation.thirdyparty.viewmodel.InvoiceThirdPartyAlertViewModel
import com.dranero.android.fintech.invoice.utils.BeesTheme
import unnamed.BeesTypography

/**
 * The invoices kept outside the app: for an account whose vendor has the BRF integration, the BRF portal; for one whose
 * seven-app portal holds invoices, that portal (the GPA central). Each link opens in the browser.
 */
class HexaInvoiceThirdPartyFragment : Fragment() {

    /**
     * Its first read happens inside the composition below. LazyThreadSafetyMode.NONE adds no
     * locking, so it must only be read from the main thread.
     */
    val alertViewModel: InvoiceThirdPartyAlertViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaInvoiceThirdPartyFragmentAlertViewModelProvider(this, null, null, HexaInvoiceThirdPartyFragmentStoreOwner(this), null)()
            as InvoiceThirdPartyAlertViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so it lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    val brfVisible by alertViewModel.alertVisible.observeAsState(false)
                    val sevenAppUrl by alertViewModel.sevenAppUrlState.observeAsState("")
                    // An empty URL counts as no second portal. For example, false with "" composes
                    // nothing, and false with a URL shows the message with only the second button.
                    if (brfVisible || sevenAppUrl.isNotEmpty()) {
                        Column(Modifier.padding(top = dimensionResource(R.dimen.spacing))) {
                            Text(
                                text = stringResource(R.string.invoice_third_party_message),
                                style = BeesTypography.typography.body.copy(color = colorResource(R.color.textPrimary))
                            )
                            if (brfVisible) PortalButton(stringResource(R.string.invoice_third_party_brf)) {
                                // The provider name is used as the URL itself: it is opened first
                                // and then passed to the tracking call.
                                alertViewModel.getProviderName().also { open(it); alertViewModel.trackBRFButtonClick(it) }
                            }
                            if (sevenAppUrl.isNotEmpty()) PortalButton(stringResource(R.string.invoice_third_party_gpa)) {
                                // Runs only for a non-empty URL, because the button is composed
                                // only then; the same string is opened and then tracked.
                                open(sevenAppUrl)
                                alertViewModel.trackGpaCentralClick(sevenAppUrl)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Both portals use this, so they keep the same secondary, small style and the same top
     * spacing.
     */
    @androidx.compose.runtime.Composable
    private fun PortalButton(text: String, onClick: () -> Unit) {
        Button(
            parameters = Parameters(variant = ButtonVariant.SECONDARY, size = Size.SMALL, text = text),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing)),
            onClick = onClick
        )
    }

    private fun open(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app can view the parsed
        // URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
