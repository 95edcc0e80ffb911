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
import unnamed.sc6
import unnamed.xf
import unnamed.zq1

/**
 * Row content for a lazy list. Each index must be below items.size, or the lookup throws.
 */
class CellPreviewRowBasic(private val items: List<Pair<Int, String>>) : Lambda<Unit>(4), (sc6, Int, a, Int) -> Unit {
    override operator fun invoke(
        itemScope: sc6,
        index: Int,
        composer: a,
        changed: Int
    ) {
        var dirty: Int = changed
        // If the bits under 0xe are zero, no state came in for itemScope. It is then set to 4 or
        // 2, so the skip test never sees 0 there.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.U(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // Skip when nothing relevant changed
        if ((dirty and 0x2db) == 146 && composer.l()) {
            // This branch is reached only when the mask 0x2db yields 146 = 2 + 16 + 128. Both
            // parameters must be flagged unchanged, and bits 1, 8, 64 and 512 must be clear.
            composer.N()
        } else {
            // The same condition guards the closing call at the end, so keep the two together.
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            val (first, second) = items.get(index)
            // Each keyed call opened from here is closed by the four trailing calls. Keep their
            // number and order matched.
            composer.C(693286680)
            val companion: Modifier.a = Modifier.l0
            val measurePolicy: MeasurePolicy = RowKt.a(
                Arrangement.a.g(),
                xf.a_4.l(),
                composer,
                0
            )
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
            materializer.invoke(
                qeb.a(qeb.b(composer)),
                composer,
                0
            )
            composer.C(2058660585)
            val rowScopeInstance: RowScopeInstance = RowScopeInstance.a
            // The mask 61 = 1 + 4 + 8 + 16 + 32 defaults every optional argument after the
            // receiver except the text. The nulls and the 0.0f passed here are therefore ignored.
            Cell(
                rowScopeInstance,
                null,
                first.toString(),
                null,
                0.0f,
                null,
                null,
                composer,
                6,
                61
            )
            val rowScopeInstance2: RowScopeInstance = RowScopeInstance.a
            // This uses the same masks as the first cell; only the text differs.
            Cell(
                rowScopeInstance2,
                null,
                second + " Lorem ipsum dolor sit amet, lorem ipsum dolor",
                null,
                0.0f,
                null,
                null,
                composer,
                6,
                61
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
