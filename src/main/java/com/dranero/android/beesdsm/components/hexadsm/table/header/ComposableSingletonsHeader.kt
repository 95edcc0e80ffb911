/*
 * Holds four composable lambdas, each built once through xq1.c with its own integer key and kept
 * in the object's fields. lambda_4 takes an rpa value and emits three Header calls that share it,
 * passing lambda_1, lambda_2 and lambda_3 as their contents. Those contents are a medium add-tag
 * icon, a row with a mail icon before "Email", and a row with "Phone" before a phone icon. Each
 * lambda either calls composer.N() and skips its body, or runs the body between optional
 * ComposerKt.Z and ComposerKt.Y calls.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Background
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Parameters

import unnamed.g23
import unnamed.g9d
import unnamed.h7c
import unnamed.kv
import unnamed.qeb
import unnamed.rpa
import unnamed.xf
import unnamed.xq1
import unnamed.zq1

object `ComposableSingletons$HeaderKt` {
    /**
     * Content for the first header: one medium add-tag icon, with its three optional arguments
     * left null. The key 687020885 given to xq1.c is repeated in the ComposerKt.Z call below, so
     * change both together.
     */
    internal var lambda_1: (Composer, Int) -> Unit = xq1.c(687020885, false, {
        composer: Composer, changed: Int ->
            // Skips when nothing changed and the composer allows skipping
            if ((changed and 11) == 2 && composer.l()) {
                composer.N()
            } else {
                // ComposerKt.Z and ComposerKt.Y run only when ComposerKt.O() returns true, but the
                // Icon call between them runs either way.
                if (ComposerKt.O()) {
                    ComposerKt.Z(687020885,
                        changed,
                        -1,
                        "com.dranero.android.beesdsm.components.hexadsm.table.header.ComposableSingletons\$HeaderKt.lambda-1.<anonymous> (Header.kt:179)")
                }
                Icon(Size.MEDIUM, Name.ADD_TAG, null, null, null, composer, 54, 28)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit
    /**
     * Content for the second header: a row whose children are a tiny mail icon followed by the
     * "Email" text.
     */
    internal var lambda_2: (Composer, Int) -> Unit = xq1.c(104153548, false, {
        composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(104153548,
                        changed,
                        -1,
                        "com.dranero.android.beesdsm.components.hexadsm.table.header.ComposableSingletons\$HeaderKt.lambda-2.<anonymous> (Header.kt:185)")
                }
                // Row layout holding the icon and the header text
                val verticalAlignment: xf.c = xf.a_4.i()
                composer.C(693286680)
                val modifier: Modifier.a = Modifier.l0
                // Built from Arrangement.a.g() and the vertical alignment read just above, then
                // written onto the node by the first Updater.c call.
                val measurePolicy: MeasurePolicy = RowKt.a(Arrangement.a.g(), verticalAlignment, composer, 48)
                composer.C(-1323940314)
                // These values are read through composer.p, and each is later written to the node
                // by its own Updater.c call paired with a nodeCompanion member.
                val density: g23 = composer.p(CompositionLocalsKt.e())
                val layoutDirection: LayoutDirection = composer.p(CompositionLocalsKt.k())
                val viewConfiguration: g9d = composer.p(CompositionLocalsKt.o())
                val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.m0
                val factory: () -> ComposeUiNode = nodeCompanion.a()
                val skippableContent: (qeb<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifier)
                if (composer.m() !is kv<*>) {
                    zq1.c()
                }
                composer.I()
                // factory is passed to composer.M only when composer.i() is true; otherwise
                // composer.s() is called instead.
                if (composer.i()) {
                    composer.M(factory)
                } else {
                    composer.s()
                }
                composer.J()
                val updater: Composer = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.d())
                Updater.c(updater, density, nodeCompanion.b())
                Updater.c(updater, layoutDirection, nodeCompanion.c())
                Updater.c(updater, viewConfiguration, nodeCompanion.f())
                composer.d()
                // skippableContent comes from LayoutKt.b applied to the plain Modifier.l0, and it
                // is invoked only after the four node writes.
                skippableContent.invoke(qeb.a(qeb.b(composer)), composer, 0)
                composer.C(2058660585)
                val rowScope: RowScopeInstance = RowScopeInstance.a
                Icon(Size.TINY, Name.MAIL, null, null, null, composer, 54, 28)
                // Unlike the "Phone" call in lambda_3, this call passes 0 as the second argument
                // and 2 as the last.
                HeaderText_5stqomU("Email", 0, composer, 6, 2)
                composer.T()
                composer.v()
                composer.T()
                composer.T()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit
    /**
     * Content for the third header. It uses the same row setup as lambda_2, but puts the "Phone"
     * text before a tiny phone icon.
     */
    internal var lambda_3: (Composer, Int) -> Unit = xq1.c(227057485, false, {
        composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(227057485,
                        changed,
                        -1,
                        "com.dranero.android.beesdsm.components.hexadsm.table.header.ComposableSingletons\$HeaderKt.lambda-3.<anonymous> (Header.kt:194)")
                }
                // Row layout holding the header text and the icon
                val verticalAlignment: xf.c = xf.a_4.i()
                composer.C(693286680)
                val modifier: Modifier.a = Modifier.l0
                val measurePolicy: MeasurePolicy = RowKt.a(Arrangement.a.g(), verticalAlignment, composer, 48)
                composer.C(-1323940314)
                val density: g23 = composer.p(CompositionLocalsKt.e())
                val layoutDirection: LayoutDirection = composer.p(CompositionLocalsKt.k())
                val viewConfiguration: g9d = composer.p(CompositionLocalsKt.o())
                val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.m0
                val factory: () -> ComposeUiNode = nodeCompanion.a()
                val skippableContent: (qeb<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.b(modifier)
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
                val updater: Composer = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.d())
                Updater.c(updater, density, nodeCompanion.b())
                Updater.c(updater, layoutDirection, nodeCompanion.c())
                Updater.c(updater, viewConfiguration, nodeCompanion.f())
                composer.d()
                skippableContent.invoke(qeb.a(qeb.b(composer)), composer, 0)
                composer.C(2058660585)
                val rowScope: RowScopeInstance = RowScopeInstance.a
                // The second argument here is h7c.b.e() rather than the 0 used for "Email", and
                // the last argument is 0 rather than 2.
                HeaderText_5stqomU("Phone", h7c.b.e(), composer, 6, 0)
                Icon(Size.TINY, Name.PHONE, null, null, null, composer, 54, 28)
                composer.T()
                composer.v()
                composer.T()
                composer.T()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit
    /**
     * Passes the received rpa value, unchanged, as the first argument of all three Header calls
     * below.
     */
    internal var lambda_4: (rpa, Composer, Int) -> Unit = xq1.c(399898423, false, {
        it: rpa, composer: Composer, changedArg: Int ->
            var changed = changedArg
            // When the caller left the bits under mask 14 empty, they are filled from
            // composer.U(it): 4 if it returns true, else 2. For example, changedArg 0 with U true
            // gives changed 4.
            if ((changed and 14) == 0) {
                val changedBit: Int = if (composer.U(it)) 4 else 2
                changed = changed or changedBit
            }
            // Skipping needs changed and 91 to equal 18, so the caller must already have set bit
            // 16. For example, changed 18 gives 18 and 91 = 18, so the body is skipped when
            // composer.l() is true; changed 4 gives 0 and never skips.
            if ((changed and 91) == 18 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(399898423,
                        changed,
                        -1,
                        "com.dranero.android.beesdsm.components.hexadsm.table.header.ComposableSingletons\$HeaderKt.lambda-4.<anonymous> (Header.kt:176)")
                }
                // Each call forwards only the bits of changed under mask 14, ORs them with 196608,
                // and passes 7 as the last argument. For example, changed 4 gives 196612.
                Header(it, null, null, 0.0F, Parameters(background = Background.COLOR), lambda_1, composer, changed and 14 or 196608, 7)
                Header(it, null, null, 0.0F, Parameters(background = Background.COLOR), lambda_2, composer, changed and 14 or 196608, 7)
                // Only this header passes Alignment.RIGHT, positionally ahead of Background.COLOR.
                // The first two headers name only background and leave alignment unset.
                Header(it, null, null, 0.0F, Parameters(Alignment.RIGHT, Background.COLOR), lambda_3, composer, changed and 14 or 196608, 7)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (rpa, Composer, Int) -> Unit
}
