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
 * Like the basic row, but both cells get an explicit weight, 0.3f and 0.7f, and the second cell
 * also gets a subtext.
 */
class CellPreviewRowSub(private val items: List<Pair<Int, String>>) : Lambda<Unit>(4), (sc6, Int, a, Int) -> Unit {
    override operator fun invoke(
        itemScope: sc6,
        index: Int,
        composer: a,
        changed: Int
    ) {
        var dirty: Int = changed
        // If the bits under 0xe are zero, itemScope gets 4 or 2, so the skip test below never sees
        // 0.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.U(itemScope)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // Skip when nothing relevant changed
        if ((dirty and 0x2db) == 146 && composer.l()) {
            // This branch is reached only when both parameters are flagged unchanged, giving 146 =
            // 2 + 16 + 128 under the mask 0x2db.
            composer.N()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // Throws if index is not below items.size.
            val (first, second) = items[index]
            // Each keyed call opened from here is closed by the four trailing calls. Keep their
            // number and order matched.
            composer.C(693286680)
            val companion: Modifier.a = Modifier.l0
            val measurePolicy: MeasurePolicy =
                RowKt.a(Arrangement.a.g(), xf.a_4.l(), composer, 0)
            composer.C(-1323940314)
            val density: g23 =
                composer.p(CompositionLocalsKt.e())
            val layoutDirection: LayoutDirection =
                composer.p(CompositionLocalsKt.k())
            val viewConfiguration: g9d =
                composer.p(CompositionLocalsKt.o())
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
            Updater.c(updater, measurePolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            Updater.c(updater, viewConfiguration, nodeCompanion.f())
            composer.d()
            materializer.invoke(qeb.a(qeb.b(composer)), composer, 0)
            composer.C(2058660585)
            val rowScopeInstance: RowScopeInstance = RowScopeInstance.a
            // The mask 53 = 1 + 4 + 16 + 32 leaves text and weight explicit. The flags 24582 = 6 +
            // (3 shl 13) mark the receiver and the constant weight as static.
            Cell(
                rowScopeInstance,
                null,
                first.toString(),
                null,
                0.3f,
                null,
                null,
                composer,
                24582,
                53
            )
            val rowScopeInstance2: RowScopeInstance = RowScopeInstance.a
            // The mask 49 = 1 + 16 + 32 also keeps the subtext explicit. Because that string is
            // built at runtime, 24582 still marks only the receiver and the weight as static.
            Cell(
                rowScopeInstance2,
                null,
                second,
                "Sub $second",
                0.7f,
                null,
                null,
                composer,
                24582,
                49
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
