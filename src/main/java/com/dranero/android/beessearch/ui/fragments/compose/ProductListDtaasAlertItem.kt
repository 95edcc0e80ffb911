package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.LayoutDirection
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.AlertKt
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import kotlin.jvm.internal.Lambda
import unnamed.fd3
import unnamed.g23
import unnamed.g9d
import unnamed.kv
import unnamed.mnb
import unnamed.qeb
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.vsb
import unnamed.xf
import unnamed.zq1
import com.dranero.android.beessearch.R

internal class ProductListDtaasAlertItem(
    private val viewModel: SearchComposeViewModel,
    private val dTaaSAlertDelegate: mnb<Boolean>
) : Lambda<Unit>(3), Function3<LazyItemScope, a, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: a,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        val skippable = (changed and 0x51) == 16
        if (skippable && composer.l()) {
            composer.N()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(-1942799664, changed, -1, "com.dranero.android.beessearch.ui.fragments.compose.ProductList.<anonymous>.<anonymous>.<anonymous> (SearchComposeFragment.kt:888)")
            }
            // This opens before the alert check and is matched after it, so it is balanced whether
            // or not the alert shows.
            composer.C(2019593281)
            // The alert is shown only while the delegate reads true.
            if (getDTaaSAlertValue(dTaaSAlertDelegate)) {
                val companion = Modifier.l0
                val horizontal = 16f
                val start = fd3.j(horizontal)
                val end = fd3.j(horizontal)
                // Start and end padding are 16, top is 24 and bottom is 0. The test tag lets UI
                // tests find the alert.
                val modifier = TestTagKt.a(
                    PaddingKt.m(companion, start, fd3.j(24f), end, 0f, 8, null), "ALERT_DTAAS_REGISTER"
                )
                // Box wrapping the alert: measure policy, node creation and content
                composer.C(733328855)
                val measurePolicy: MeasurePolicy = BoxKt.h(xf.a_4.o(), false, composer, 0)
                composer.C(-1323940314)
                // Density, layout direction and view configuration are read here so they can be
                // passed to the node below.
                val density: g23 = composer.p(CompositionLocalsKt.e())
                val layoutDirection: LayoutDirection = composer.p(CompositionLocalsKt.k())
                val viewConfiguration: g9d = composer.p(CompositionLocalsKt.o())
                val nodeCompanion = ComposeUiNode.m0
                val factory: () -> ComposeUiNode = nodeCompanion.a()
                val materializer = LayoutKt.b(modifier)
                // Before any node is created, the applier type is checked.
                if (composer.m() !is kv<*>) {
                    zq1.c()
                }
                composer.I()
                // When inserting, a new node is built from the factory; otherwise the existing
                // node is reused.
                if (composer.i()) {
                    composer.M(factory)
                } else {
                    composer.s()
                }
                composer.J()
                val updater = Updater.a(composer)
                // Each value read above is paired with its matching node companion setter.
                Updater.c(updater, measurePolicy, nodeCompanion.d())
                Updater.c(updater, density, nodeCompanion.b())
                Updater.c(updater, layoutDirection, nodeCompanion.c())
                Updater.c(updater, viewConfiguration, nodeCompanion.f())
                composer.d()
                // The padded, tagged modifier is applied before the alert content is emitted
                // inside the box.
                materializer.invoke(qeb.a(qeb.b(composer)), composer, 0)
                composer.C(2058660585)
                val boxScope = BoxScopeInstance.a
                val text = vsb.d(R.string.dtaasRegisterAlert, composer, 0)
                // The user cannot close this info alert, so it stays while the delegate reads
                // true.
                AlertKt.Alert(
                    companion, Parameters(
                        type = AlertType.INFO,
                        timing = AlertTime.Fixed,
                        text = text,
                        shouldShowIcon = true,
                        removeWithTime = true,
                        canClose = false,
                        shouldShowDefaultLayoutType = true
                    ), null, false, composer,
                    Parameters.`$stable` shl 3 or 6,
                    12
                )
                composer.T()
                composer.v()
                composer.T()
                composer.T()
            }
            composer.T()
            // The title is rendered on every pass, below the alert when there is one.
            showSearchResultTitle(viewModel, composer, 8)
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
