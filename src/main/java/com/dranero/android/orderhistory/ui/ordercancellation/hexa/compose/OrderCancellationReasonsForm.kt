/*
 * Lays out the cancellation form as one lazy column built from the reasons list and the form
 * state. Every user action goes out as a view-model intent through sendIntent: picking a row sends
 * SelectReason, and typing sends TextTyped with the whole new text. Nothing is kept locally. A
 * pick or a keystroke shows only after a new form state comes back and recomposes the list.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel

/**
 * The cancellation form: its title, one option a reason, the typed reason's field, then the submit
 * button with its notice (and the error of a refused request).
 */
@Composable
internal fun OrderCancellationReasonsForm(
    reasons: List<CancellationReason>,
    formState: OrderCancellationFormState,
    modifier: Modifier = Modifier,
    sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit
) {
    // The padding comes after fillMaxSize, so the column spans the screen while every row is inset
    // by the same horizontal space.
    LazyColumn(modifier = modifier.fillMaxSize().padding(horizontal = dimensionResource(R.dimen.bz_space_4))) {
        item(content = ComposableSingletonsOrderCancellationReasonsFormKt.`lambda-1`)
        // One row per reason, in the list's own order; each row looks up its reason by index.
        items(reasons.size) { index -> ReasonItemsContent(reasons, formState, sendIntent)(this, index) }
        item { ReasonTextItemContent(formState, sendIntent)(this) }
        // Both flags must be true. hasError alone does not show the message.
        if (formState.hasError && formState.showAlert) {
            item {
                Text(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.bz_space_2)),
                    text = stringResource(R.string.order_cancellation_submit_error),
                    style = BeesTheme.typography.bodyMedium.copy(color = colorResource(R.color.color_sentiment_error_allow_print))
                )
            }
        }
        // The submit row always comes last, under the error text when that is shown.
        item { SubmitAndAlertItemContent(formState, sendIntent)(this) }
    }
}

/**
 * Draws the form's title with the heading style. As a LazyItemScope extension, it can only be
 * called inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.Header() {
    Text(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.bz_space_4)),
        text = stringResource(R.string.order_cancellation_title),
        style = BeesTheme.typography.h5
    )
}

/** One reason, picked with its radio button or its text. */
@Composable
internal fun ItemOption(
    currentState: OrderCancellationFormState,
    cancellationReason: CancellationReason,
    sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit
) {
    // The comparison uses ==, so a row counts as picked when its reason equals the selected one,
    // even if it is not the same object.
    val selected = currentState.selectedReason == cancellationReason
    // selectable gives the whole row its click and its selected state for accessibility. The pick
    // itself comes back only as a new form state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = { sendIntent(OrderCancellationViewModel.ViewIntent.SelectReason(cancellationReason)) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves clicks to the row's selectable, so one tap sends one intent.
        RadioButton(selected = selected, onClick = null)
        Text(text = cancellationReason.reason, style = BeesTheme.typography.bodyMedium)
    }
}

/** The typed reason: it takes input only while [enabled], and tells the least number of characters. */
@Composable
internal fun InputReason(
    text: String?,
    hint: String,
    minChar: Int,
    modifier: Modifier = Modifier,
    onChange: (OrderCancellationViewModel.ViewIntent) -> Unit,
    enabled: Boolean
) {
    // A null text shows as empty. Each edit sends the full new text, and the field shows it only
    // once the state returns it. Example placeholder: hint "Reason" with minChar 10 reads "Reason
    // (10+)"; with minChar 0 it is just "Reason".
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = text.orEmpty(),
        onValueChange = { onChange(OrderCancellationViewModel.ViewIntent.TextTyped(it)) },
        placeholder = { Text(if (minChar > 0) "$hint ($minChar+)" else hint) },
        enabled = enabled
    )
}
