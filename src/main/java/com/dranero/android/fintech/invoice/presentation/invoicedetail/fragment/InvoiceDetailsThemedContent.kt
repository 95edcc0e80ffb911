package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.dranero.android.fintech.invoice.presentation.invoicedetail.compose.invoiceDetailsRoute
import unnamed.DesignTheme

/**
 * Composable body for the fragment: the theme wrapping the invoice details route, backed by the
 * fragment's details view model.
 */
internal class InvoiceDetailsThemedContent(
    private val fragment: InvoiceDetailsHexaFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 11 is binary 1011. When the masked flags equal 2 (for example, changed = 2), nothing
        // changed, and a skipping composer skips the body. Otherwise, for example changed = 3, the
        // body runs.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Every traceEventStart here is paired with the traceEventEnd below, under the
                // same isTraceInProgress check.
                traceEventStart(
                    817912709,
                    changed,
                    -1,
                    "com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.InvoiceDetailsHexaFragment.onCreateView.<anonymous>.<anonymous> (InvoiceDetailsHexaFragment.kt:63)"
                )
            }
            // The content lambda is remembered under its own key, so it is not rebuilt on every
            // recomposition.
            com.dranero.android.fintech.invoice.utils.BeesTheme(
                composableLambda(composer, -1990049864, true, object : Function2<Composer, Int, Unit> {
                    override fun invoke(composer: Composer, changed: Int) {
                        if ((changed and 11) != 2 || !composer.skipping) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -1990049864,
                                    changed,
                                    -1,
                                    "com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment.InvoiceDetailsHexaFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (InvoiceDetailsHexaFragment.kt:64)"
                                )
                            }
                            // The background colour is read from the current theme, so it follows
                            // the theme's colours.
                            invoiceDetailsRoute(
                                Modifier.background(DesignTheme.INSTANCE.colors(composer, 6).background()),
                                fragment.invoiceDetailsViewModel,
                                composer,
                                64,
                                0
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            // Skipping must still move past this group so later groups keep their
                            // positions.
                            composer.skipToGroupEnd()
                        }
                    }
                }),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Same rule as the inner skip: the group is passed over, not dropped.
            composer.skipToGroupEnd()
        }
    }
}
