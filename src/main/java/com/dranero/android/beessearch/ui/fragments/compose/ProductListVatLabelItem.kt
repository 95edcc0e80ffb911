package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.vatlabel.VatLabelComponentKt
import kotlin.jvm.internal.Lambda
import unnamed.m69
import androidx.compose.foundation.lazy.LazyItemScope
import com.dranero.android.beessearch.R

internal class ProductListVatLabelItem(private val viewModel: SearchComposeViewModel) :
    Lambda<Unit>(3), Function3<LazyItemScope, a, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: a,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        val skippable = (changed and 0x51) == 16
        // Work is skipped only when the changed bits show no new input and the composer also
        // allows skipping.
        if (skippable && composer.l()) {
            composer.N()
        } else {
            // The trace start and its end below use the same check, so they stay paired.
            if (ComposerKt.O()) {
                ComposerKt.Z(-1709878617, changed, -1, "com.dranero.android.beessearch.ui.fragments.compose.ProductList.<anonymous>.<anonymous>.<anonymous> (SearchComposeFragment.kt:874)")
            }
            // Nothing is emitted when the view model says the VAT label should not be shown.
            if (viewModel.shouldShowVatLabel()) {
                val companion = Modifier.l0
                val padding = R.dimen.vatLabelPadding
                VatLabelComponentKt.a(
                    TestTagKt.a(
                        PaddingKt.m(companion, m69.a(padding, composer, 0), m69.a(padding, composer, 0), m69.a(padding, composer, 0), 0f, 8, null), "SEARCH_PLP_VAT_SECTION"
                    ), composer, 0
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
