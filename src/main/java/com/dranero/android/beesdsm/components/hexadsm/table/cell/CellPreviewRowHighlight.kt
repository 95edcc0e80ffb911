package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.BackgroundKt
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

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Highlight
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment

import kotlin.jvm.internal.Lambda

import unnamed.g23
import unnamed.g9d
import unnamed.jm1
import unnamed.kv
import unnamed.qeb
import unnamed.sc6
import unnamed.xf
import unnamed.zq1

/**
 * Three cells per row: a shaded number cell, a highlighted text cell, and a right-aligned cell
 * with fixed content.
 */
class CellPreviewRowHighlight(private val items: List<Pair<Int, String>>) : Lambda<Unit>(4), (sc6, Int, a, Int) -> Unit {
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
            // This branch is reached only when the mask 0x2db yields 146 = 2 + 16 + 128, meaning
            // both parameters are unchanged.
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
            val numberText: String = first.toString()
            // The 2 marks the argument after the colour as defaulted, so the null passed there is
            // not used.
            val modifier: Modifier =
                BackgroundKt.d(
                    companion,
                    jm1.a(
                        R.color.bz_color_semantic_info_background,
                        composer,
                        0
                    ),
                    null,
                    2,
                    null
                )
            // The shading arrives through the modifier, so the mask keeps the modifier bit clear.
            // 60 = 4 + 8 + 16 + 32 leaves only the modifier and the text explicit.
            Cell(
                rowScopeInstance,
                modifier,
                numberText,
                null,
                0.0f,
                null,
                null,
                composer,
                6,
                60
            )
            val rowScopeInstance2: RowScopeInstance = RowScopeInstance.a
            // The mask 45 = 1 + 4 + 8 + 32 keeps text and parameters explicit. In Parameters, the
            // 1 defaults the first argument, so its null is not used.
            Cell(
                rowScopeInstance2,
                null,
                second,
                null,
                0.0f,
                Parameters(null, Highlight.ON, 1, null),
                null,
                composer,
                6,
                45
            )
            val rowScopeInstance3: RowScopeInstance = RowScopeInstance.a
            // Here the mask 2 defaults the second argument instead, which keeps Alignment.RIGHT.
            val parameters: Parameters = Parameters(Alignment.RIGHT, null, 2, null)
            val content = `ComposableSingletons$CellKt`.INSTANCE.`getLambda_2$bees_dsm_2_163_0_1_aar_release`()
            // The mask 15 = 1 + 2 + 4 + 8 leaves only parameters and content explicit. The flags
            // 1572870 = 6 + (3 shl 19) mark the receiver and the shared content lambda as static.
            Cell(rowScopeInstance3, null, null, null, 0.0f, parameters, content, composer, 1572870, 15)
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
