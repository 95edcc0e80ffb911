package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Lambda

import unnamed.g23
import unnamed.g9d
import unnamed.kv
import unnamed.qeb
import unnamed.rpa
import unnamed.sc6
import unnamed.xf
import unnamed.zq1

/**
 * Row wrapper for header content. The dirty value is captured from the enclosing call, and part of
 * it is forwarded below.
 */
internal class CellTableHeaderRow(
    private val headerContent: (rpa, a, Int) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(3), (sc6, a, Int) -> Unit {
    override operator fun invoke(
        itemScope: sc6,
        composer: a,
        changed: Int
    ) {
        // Skip when nothing relevant changed
        if ((changed and 0x51) == 16 && composer.l()) {
            // This branch is reached when changed masked by 0x51 (1 + 16 + 64) equals exactly 16.
            // The itemScope bits are not consulted.
            composer.N()
        } else {
            // The same condition guards the closing call at the end, so keep the two together.
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    141688271,
                    changed,
                    -1,
                    "com.dranero.android.beesdsm.components.hexadsm.table.cell.CellTableExample.<anonymous>.<anonymous>.<anonymous> (Cell.kt:280)"
                )
            }
            // Each keyed call opened from here is closed by the four trailing calls. Keep their
            // number and order matched.
            composer.C(693286680)
            val companion: Modifier.a = Modifier.l0
            val measurePolicy: MeasurePolicy =
                RowKt.a(Arrangement.a.g(), xf.a_4.l(), composer, 0)
            composer.C(-1323940314)
            val density: g23 = composer.p(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection = composer.p(CompositionLocalsKt.k())
            val viewConfiguration: g9d = composer.p(CompositionLocalsKt.o())
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.m0
            val factory: () -> ComposeUiNode = nodeCompanion.a()
            val materializer: (qeb<ComposeUiNode>, a, Int) -> Unit = LayoutKt.b(companion)
            if (composer.m() !is kv<*>) {
                zq1.c()
            }
            composer.I()
            if (composer.i()) {
                composer.M(factory)
            } else {
                composer.s()
            }
            composer.J()
            val updater: a = Updater.a(composer)
            // The four values are attached after the node is created or reused and before its
            // content is materialized.
            Updater.c(updater, measurePolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            Updater.c(updater, viewConfiguration, nodeCompanion.f())
            composer.d()
            materializer.invoke(qeb.a(qeb.b(composer)), composer, 0)
            composer.C(2058660585)
            // Only the bits under 0x70 of the captured dirty are forwarded, and the receiver is
            // marked static with 6. For example, dirty 0x5A gives 0x50 or 6 = 0x56.
            headerContent.invoke(
                RowScopeInstance.a,
                composer,
                (dirty and 0x70) or 6
            )
            composer.T()
            composer.v()
            composer.T()
            composer.T()
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
