/*
 * Holds a composable preview of one invoice item, built once and kept as a lambda. The lambda
 * forwards to previewContent, which builds a preview invoice and a fixed display model and draws
 * it with InvoiceItemCompose.
 */
package com.dranero.android.fintech.invoice.presentation.customviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.fragment.app.Fragment
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import kotlin.jvm.internal.Lambda
import unnamed.InvoiceItemComposeModel
import unnamed.xq1

object ComposableSingletons {

    object InvoiceItemComposeKt {

        // Preview content of a single invoice item.
        @Suppress("UNCHECKED_CAST")
        val lambda: Function2<Composer, Int, Unit> = xq1.c(
            -518870035,
            false,
            object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, changed: Int) {
                    previewContent(composer, changed)
                }
            }
        ) as Function2<Composer, Int, Unit>

        /**
         * The integer -518870035 passed to the wrapper is also the first argument of the Z call.
         */
        private fun previewContent(composer: Composer, changed: Int) {
            // The item is drawn when the bits of changed masked by 0xB are not exactly 2, or when
            // the l call on composer returns false; otherwise only the else branch runs.
            if (changed and 0xB != 2 || !composer.l()) {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -518870035,
                        changed,
                        -1,
                        "com.dranero.android.fintech.invoice.presentation.customviews.ComposableSingletons\$InvoiceItemComposeKt.lambda-1.<anonymous> (InvoiceItemCompose.kt:155)"
                    )
                }
                val previewInvoice: Invoice = getPreviewInvoice()
                // The model uses the preview invoice, two String callbacks that do nothing, fixed
                // issue, due, amount and seller texts, and false flags. A new Fragment, the
                // composer, 4544 and 17 are passed as they stand.
                InvoiceItemCompose(
                    null,
                    InvoiceItemComposeModel(
                        previewInvoice,
                        { _: String -> },
                        "Issue: Tue, january 30, 2023",
                        "Due date: Friday",
                        "$ 100.00",
                        "Seller: Acme",
                        false,
                        { _: String -> }
                    ),
                    null,
                    Fragment(),
                    false,
                    composer,
                    4544,
                    17
                )
                // The Y call is guarded by the same O check as the earlier Z call.
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            } else {
                composer.N()
            }
        }
    }
}
