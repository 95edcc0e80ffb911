/*
 * Draws the invoice summary card on the invoice detail screen from a single InvoiceSummaryModel.
 * InvoiceSummary stacks four sections in a full-width column: a header chosen by isPendingInvoice,
 * the total with its display name, the issue and due dates, and the action buttons. Data only
 * flows down from the model; the only way out is through the two callbacks handed to the footer,
 * which either dispatch an InvoiceDetailAction or call onExternalUrlClick. The two preview
 * functions render each header variant on its own with sample data.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.fintech.invoice.presentation.common.model.ExternalInvoiceName
import com.dranero.android.fintech.invoice.utils.BeesTheme
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions as InvoiceDetailAction
import unnamed.InvoiceSummaryModel
import unnamed.BeesTypography
import unnamed.R

//region [InvoiceSummary]

@Composable
fun InvoiceSummary(
    modifier: Modifier = Modifier,
    summary: InvoiceSummaryModel,
    actionDispatcher: (InvoiceDetailAction) -> Unit,
    onExternalUrlClick: () -> Unit
) {
    // The padding sits in the modifier passed to the Card, before the Card draws its shape and
    // elevation, so it acts as spacing around the card rather than inside it.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .padding(dimensionResource(R.dimen.invoice_summary_padding)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.invoice_summary_corner_radius)),
        elevation = dimensionResource(R.dimen.invoice_summary_elevation)
    ) {
        // Filling the width lets each section's own fillMaxWidth and weights measure against the
        // full card width instead of shrinking to their content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
        )
        {
            // The call order is the on-screen order, top to bottom: header, total, dates, then
            // buttons.
            GetHeaderSummary(summary)
            MidInvoiceSummary(summary)
            FooterDateInvoiceSummary(summary)
            FooterButtonsInvoiceSummary(summary, actionDispatcher, onExternalUrlClick)
        }
    }
}
//endregion

//region [InvoiceSummary - Header]

@Composable
private fun GetHeaderSummary(summary: InvoiceSummaryModel) {
    // Pending invoices get the tinted warning header; every other invoice gets the plain title
    // with a divider, which needs only the label.
    if (summary.isPendingInvoice) {
        PendingHeaderSummary(summary)
    } else {
        NotPendingHeaderSummary(summary.invoiceLabel)
    }
}

//region [HeaderSummary - PendingSummary]

@Preview(name = "Feature on Flagsmith - Pending Summary", device = Devices.PIXEL_4, showSystemUi = true)
@Composable
fun PendingSummary() {
    // Renders only the pending header, so of this sample model only invoiceLabel reaches the
    // output; the other fields are there to build a valid model.
    BeesTheme {
        PendingHeaderSummary(
            InvoiceSummaryModel(
                total = "1200$",
                invoiceLabel = "Invoice",
                displayName = "Sales Invoice",
                issueDate = "01/01/2023",
                dueDate = "31/01/2023",
                isPendingInvoice = true,
                externalInvoiceUrl = "https://www.example.com/invoice",
                externalInvoiceName = "External Invoice",
                isReorderEnabled = true,
                isLeaveAppModalEnabled = false
            )
        )
    }
}

@Composable
private fun PendingHeaderSummary(summary: InvoiceSummaryModel) {
    // The background is applied after fillMaxWidth, so the pending tint spans the whole card width
    // even though the inner row is padded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.invoice_summary_pending_background))
    ) {
        // The row has start, top and bottom padding but no end padding, so long message text can
        // run to the card's right edge.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.invoice_summary_padding),
                    top = dimensionResource(R.dimen.invoice_summary_pending_spacing),
                    bottom = dimensionResource(R.dimen.invoice_summary_pending_spacing)
                )
        ) {
            // The same pending spacing dimension sets the icon's size and its top and end offsets.
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // texts beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_invoice_pending),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.invoice_summary_pending_spacing),
                        end = dimensionResource(R.dimen.invoice_summary_pending_spacing)
                    )
                    .size(dimensionResource(R.dimen.invoice_summary_pending_spacing)),
                tint = colorResource(R.color.invoice_summary_pending_icon)
            )


            Column {
                Text(
                    text = stringResource(id = R.string.invoice_summary_pending_title),
                    style = BeesTypography.typography.body
                        .copy(color = colorResource(R.color.invoice_summary_text_primary))
                )
                // invoiceLabel is passed as a format argument, so the pending message resource
                // must contain a placeholder for it.
                Text(
                    text = stringResource(R.string.invoice_summary_pending_message, summary.invoiceLabel),
                    style = BeesTypography.typography.caption
                        .copy(color = colorResource(R.color.invoice_summary_text_primary))
                )
            }
        }
    }
}
//endregion

//region [HeaderSummary - NotPendingSummary]

@Preview(name = "Feature on Flagsmith - Not Pending Summary", device = Devices.PIXEL_4, showSystemUi = true)
@Composable
fun NotPendingSummary() {
    BeesTheme {
        // The non-pending header takes a plain string, so the preview can pass a label directly
        // without building a model.
        NotPendingHeaderSummary("Sales Invoice - 01/01/2023")
    }
}

@Composable
private fun NotPendingHeaderSummary(invoiceLabel: String) {
    Column {
        // The label is shown as a title, padded on all sides by the standard summary padding.
        Text(
            text = invoiceLabel,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.invoice_summary_padding)),
            style = BeesTypography.typography.title
                .copy(color = colorResource(R.color.invoice_summary_text_primary))
        )
        // The divider is inset horizontally by the same padding as the text above it, so its ends
        // line up with the label.
        Divider(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.invoice_summary_padding)),
            color = colorResource(R.color.invoice_summary_divider)
        )
    }
}
//endregion
//endregion

//region [InvoiceSummary - MidInvoiceSummary]
@Composable
private fun MidInvoiceSummary(summary: InvoiceSummaryModel) {
    // Holds the total and display name, followed by a divider that closes this section.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(dimensionResource(R.dimen.invoice_summary_padding))) {
            Image(
                painter = painterResource(R.drawable.ic_invoice_summary), contentDescription = null
            )

            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.invoice_summary_padding)
                ).align(Alignment.CenterVertically)
            ) {
                // The total uses the pending colour only for pending invoices, matching the
                // pending header above; otherwise it uses the primary text colour.
                val color = if (summary.isPendingInvoice) {
                    colorResource(id = R.color.invoice_summary_pending_total)
                } else colorResource(id = R.color.invoice_summary_text_primary)

                Text(
                    text = summary.total,
                    style = BeesTypography.typography.title
                        .copy(color = color),
                )
                // displayName is a format argument of the display-name resource, so the shown
                // caption is the resource text with the name inserted.
                Text(
                    text = stringResource(id = R.string.invoice_summary_display_name, summary.displayName),
                    style = BeesTypography.typography.caption
                        .copy(color = colorResource(id = R.color.invoice_summary_text_secondary))
                )
            }
        }
        // Unlike the header divider, this one has no inset and runs edge to edge.
        Divider(color = colorResource(R.color.invoice_summary_divider))
    }
}
//endregion

//region [InvoiceSummary - FooterDate]
@Composable
private fun FooterDateInvoiceSummary(summary: InvoiceSummaryModel) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The bottom padding uses a separate footer dimension, while the other three sides use the
        // standard summary padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.invoice_summary_padding),
                    top = dimensionResource(R.dimen.invoice_summary_padding),
                    end = dimensionResource(R.dimen.invoice_summary_padding),
                    bottom = dimensionResource(R.dimen.invoice_summary_footer_bottom_padding)
                )
        ) {
            // An empty issueDate hides this whole block. Each date block has weight 1f, so with
            // both dates shown each takes half the row, and with only one shown it takes all of
            // it.
            if (summary.issueDate.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    Row {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_invoice_issue_date),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(dimensionResource(R.dimen.invoice_summary_date_icon_size))
                        )
                        // The fixed 6.dp gap between icon and caption does not come from a
                        // dimension resource, unlike the rest of the card's spacing.
                        Text(
                            text = stringResource(id = R.string.invoice_summary_issue_date),
                            modifier = Modifier.padding(start = 6.dp),
                            style = BeesTypography.typography.caption
                                .copy(color = colorResource(R.color.invoice_summary_text_primary))
                        )
                    }
                    // The date value appears under its caption row exactly as the model holds it,
                    // with no formatting here.
                    Text(
                        text = summary.issueDate,
                        style = BeesTypography.typography.body
                            .copy(color = colorResource(R.color.invoice_summary_text_primary))
                    )
                }
            }

            // Same rule as the issue date: an empty dueDate hides this block, and the weight lets
            // the issue date take the full row.
            if (summary.dueDate.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    Row {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_invoice_due_date),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(dimensionResource(R.dimen.invoice_summary_date_icon_size))
                        )
                        Text(
                            text = stringResource(id = R.string.invoice_summary_due_date),
                            modifier = Modifier.padding(start = 6.dp),
                            style = BeesTypography.typography.caption
                                .copy(color = colorResource(R.color.invoice_summary_text_primary))
                        )
                    }

                    // Shown verbatim from the model, in body style like the issue date value.
                    Text(
                        text = summary.dueDate,
                        style = BeesTypography.typography.body
                            .copy(color = colorResource(R.color.invoice_summary_text_primary))
                    )
                }
            }
        }
    }
}
//endregion

//region [InvoiceSummary - FooterButtons]
@Composable
private fun FooterButtonsInvoiceSummary(
    summary: InvoiceSummaryModel,
    actionDispatcher: (InvoiceDetailAction) -> Unit,
    onExternalUrlClick: () -> Unit
) {

    // A non-empty externalInvoiceUrl replaces the primary and reorder buttons with a single
    // button. Its label is the string resource whose id ExternalInvoiceName.findStringAccess
    // returns for externalInvoiceName, and tapping it only calls onExternalUrlClick, without
    // dispatching an action.
    if (summary.externalInvoiceUrl.isNotEmpty()) {
        Button(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.invoice_summary_padding),
                    bottom = dimensionResource(R.dimen.invoice_summary_padding)
                ),
            parameters = Parameters(
                variant = ButtonVariant.SECONDARY,
                size = Size.MEDIUM,
                text = stringResource(
                    id = ExternalInvoiceName.findStringAccess(
                        summary.externalInvoiceName
                    )
                )
            ),
            onClick = { onExternalUrlClick.invoke() }
        )
    } else {
        // Without an external URL, the primary and optional reorder buttons sit side by side in
        // one row.
        Row {
            // Tapping dispatches InvoiceDetailAction.Primary, leaving the handling to whoever
            // supplied actionDispatcher.
            Button(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.invoice_summary_padding),
                    bottom = dimensionResource(R.dimen.invoice_summary_padding)
                ),
                parameters = Parameters(
                    variant = ButtonVariant.SECONDARY,
                    size = Size.MEDIUM,
                    text = stringResource(R.string.invoice_summary_primary_action)
                ),
                onClick = { actionDispatcher.invoke(InvoiceDetailAction.Primary) })

            // Reorder appears only when isReorderEnabled is true. Its own start padding makes the
            // gap between the two buttons equal to the card's standard padding, and tapping it
            // dispatches InvoiceDetailAction.Reorder.
            if (summary.isReorderEnabled) {
                Button(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.invoice_summary_padding),
                        bottom = dimensionResource(R.dimen.invoice_summary_padding)
                    ),
                    parameters = Parameters(
                        variant = ButtonVariant.SECONDARY,
                        size = Size.MEDIUM,
                        text = stringResource(R.string.invoice_summary_reorder)
                    ),
                    onClick = { actionDispatcher.invoke(InvoiceDetailAction.Reorder) })
            }
        }
    }
}
//endregion
//endregion
