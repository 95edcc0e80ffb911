/*
 * Renders one invoice row in a list. Each text line appears only when its value is non-empty, and
 * tapping anywhere on the row hands the invoice id to navigateToDetails. Below the texts the row
 * shows at most one extra element: a vendor button when the vendor has an external invoice URL, or
 * otherwise the supplied fragment. ItemLabel gives the secondary lines a shared style, and the
 * preview builds a pending sample row from previewInvoice.
 */
package com.dranero.android.fintech.invoice.presentation.customviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.fintech.invoice.presentation.common.model.ExternalInvoiceName
import com.dranero.android.fintech.invoice.utils.BeesTheme
import unnamed.BeesTypography
import unnamed.InvoiceItemComposeModel
import unnamed.InvoiceVendor

/**
 * fragment and fragmentManager are nullable; a fragment is embedded only when one is given and the
 * vendor has no external URL. Set isFirstItem to true for the first row so it gets no divider
 * above it.
 */
@Composable
fun InvoiceItemCompose(
    modifier: Modifier = Modifier,
    invoiceItemComposeModel: InvoiceItemComposeModel,
    fragmentManager: FragmentManager?,
    fragment: Fragment?,
    isFirstItem: Boolean = false
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        when {
            // The divider goes above each row, not below, so the list shows lines only between
            // rows and none above the first one.
            isFirstItem.not() -> Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.spacing)),
                color = colorResource(id = R.color.divider)
            )
            else -> {}
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A null invoiceId is passed on as an empty string, so navigateToDetails
                    // always gets a non-null value.
                    invoiceItemComposeModel.navigateToDetails(
                        invoiceItemComposeModel.invoice.invoiceId.orEmpty()
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all the width the trailing arrow does not need,
            // so long text wraps instead of pushing the arrow out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = dimensionResource(id = R.dimen.spacing)),
                verticalArrangement = Arrangement.Top
            ) {
                // A label that is null or "" skips the Text entirely, so no padding is left
                // behind.
                invoiceItemComposeModel.invoice.invoiceLabel
                    .takeIf { it.isNullOrEmpty().not() }
                    ?.let {
                        Text(
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_small)),
                            style = BeesTypography.typography.body
                                .copy(color = colorResource(id = R.color.textPrimary)),
                            text = it
                        )
                    }

                when {
                    // Pending invoices show the seller in this slot instead of the invoice date.
                    // Either way an empty string leaves the slot out.
                    invoiceItemComposeModel.isPendingInvoice -> {
                        invoiceItemComposeModel.formattedSeller
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                ItemLabel(it)
                            }
                    }

                    else -> {
                        invoiceItemComposeModel.formattedDate
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                ItemLabel(it)
                            }
                    }
                }

                // The due date line shows whether or not the invoice is pending.
                invoiceItemComposeModel.formattedDueDate
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        ItemLabel(it)
                    }

                // The total uses the warning color for pending invoices and the primary text color
                // otherwise.
                invoiceItemComposeModel.formattedTotal
                    .takeIf { it.isNotEmpty() }
                    ?.let { formattedTotal ->
                        Text(
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_small)),
                            style = BeesTypography.typography.title.copy(
                                color = if (invoiceItemComposeModel.isPendingInvoice) {
                                    colorResource(id = R.color.warning)
                                } else {
                                    colorResource(id = R.color.textPrimary)
                                }
                            ),
                            text = formattedTotal
                        )
                    }

                // An external invoice link takes precedence over the embedded fragment
                invoiceItemComposeModel.invoice.vendor?.externalInvoiceUrl.isNullOrEmpty()
                    .not()
                    .takeIf { it }?.let {
                        // The Elvis branch below runs only when this chain gives null, that is,
                        // when the URL is null or empty. When the button is shown, let returns
                        // Unit, which is not null, so the fragment is skipped. The button text is
                        // a string resource chosen from the vendor's displayName.
                        Button(
                            parameters = Parameters(
                                variant = ButtonVariant.SECONDARY,
                                size = Size.SMALL,
                                text = stringResource(
                                    id = ExternalInvoiceName.findStringAccess(
                                        invoiceItemComposeModel.invoice.vendor?.displayName
                                    )
                                )
                            ),
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing)),
                            onClick = {
                                invoiceItemComposeModel.openExternalInvoiceUrl.invoke(
                                    invoiceItemComposeModel.invoice.vendor?.externalInvoiceUrl.orEmpty()
                                )
                            }
                        )
                    }
                    ?: fragment?.let {
                        // fragmentManager is passed on even if it is null; only fragment is
                        // checked here.
                        FragmentContainerCompose(
                            fragmentManager = fragmentManager,
                            fragment = fragment,
                            modifier = Modifier.padding(
                                top = dimensionResource(id = R.dimen.spacing)
                            )
                        )
                    }
            }

            // The arrow is drawn at the size of the spacing dimension. Its null contentDescription
            // marks it as decorative for accessibility.
            val size = dimensionResource(id = R.dimen.spacing)
            Icon(
                painter = painterResource(id = R.drawable.arrow),
                contentDescription = null,
                modifier = Modifier.size(size)
            )
        }
    }
}

/**
 * This is the shared caption style for the seller, date and due date lines.
 */
@Composable
private fun ItemLabel(text: String) {
    Text(
        style = BeesTypography.typography.caption
            .copy(color = colorResource(id = R.color.textSecondary)),
        text = text
    )
}

/**
 * This renders the row in light and dark themes. Because isPendingInvoice is true, the preview
 * shows the seller instead of the date and a warning-colored total. The empty URL and the null
 * fragment mean neither the button nor the fragment appears.
 */
@Composable
@PreviewLightDark
fun PreviewInvoiceItem() {
    BeesTheme {
        InvoiceItemCompose(
            invoiceItemComposeModel = InvoiceItemComposeModel(
                invoice = previewInvoice,
                formattedSeller = "Seller Seller Seller Seller Seller",
                formattedDate = stringResource(id = R.string.invoice_invoiced_date, "%tl"),
                formattedDueDate = stringResource(id = R.string.invoice_due_date, "%td %tb"),
                formattedTotal = "$ 100",
                isPendingInvoice = true,
                navigateToDetails = {},
                openExternalInvoiceUrl = {}
            ),
            fragmentManager = null,
            fragment = null,
            isFirstItem = true
        )
    }
}

/**
 * The empty invoiceLabel hides the label line, and the empty externalInvoiceUrl hides the vendor
 * button in the preview.
 */
private val previewInvoice: Invoice = Invoice(
    invoiceId = "10001",
    orderId = "DM-123456",
    dueDate = null,
    status = null,
    vendor = InvoiceVendor(
        accountId = "",
        displayName = "EXTERNAL_NAME_NESTLE",
        id = "",
        invoiceId = "10001",
        externalInvoiceUrl = "",
        externalInvoiceName = ""
    ),
    invoiceLabel = ""
)
