package com.dranero.android.browsecommons.compose.palletization

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.ToggleKt
import unnamed.Alignment2
import unnamed.AppliedNode
import unnamed.BackgroundColors
import unnamed.ColorResourcesKt
import unnamed.ComposeError
import unnamed.Defaults
import unnamed.Dimensions
import unnamed.NodeApplier
import unnamed.PrimitiveResourcesKt
import unnamed.StringResolver
import unnamed.UpdateChangedFlags
import unnamed.WorkSansTextStyles
import com.dranero.android.browsecommons.R

/**
 * In default, bit 1 stands for modifier, 2 for toggleState, 4 for checked and 8 for onToggle; a
 * set bit means a fallback value is used.
 */
fun PalletizationTabComponent(
    modifier: Modifier?,
    toggleState: ToggleState?,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val currentComposer = composer.k(1334830074)
    // Changed flags per parameter; a set default bit means the caller left the argument out.
    val modifierDefaulted = default and 1
    // Each parameter has a three-bit slot: modifier 0xe, toggleState 0x70, checked 0x380, onToggle
    // 0x1c00.
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefaulted != 0) {
        // A defaulted argument sets both flag bits of its slot, 6 here, instead of asking the
        // composer.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // The slot is filled only when the caller's bits for it are zero: 4 or 2 from the
        // composer's answer for modifier.
        dirty = (if (currentComposer.U(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val stateDefaulted = default and 2
    var currentState = toggleState
    if (stateDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.U(toggleState)) 32 else 16)
    }
    val checkedDefaulted = default and 4
    var currentChecked = checked
    if (checkedDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.b(checked)) 256 else 128)
    }
    if ((default and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (currentComposer.F(onToggle)) 2048 else 1024)
    }
    // Nothing changed and the composer may skip: reuse the previous content.
    if ((dirty and 0x16db) == 1170 && currentComposer.l()) {
        // 1170 is 2+16+128+1024: each of the four slots holds its lower value and bit 1 is clear.
        currentComposer.N()
    } else {
        // Fallbacks are resolved only on this path, so the restart lambda sees them only after a
        // full run.
        if (modifierDefaulted != 0) {
            currentModifier = Modifier.l0
        }
        if (stateDefaulted != 0) {
            currentState = ToggleState.DEFAULT
        }
        if (checkedDefaulted != 0) {
            currentChecked = false
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(1334830074, dirty, -1, "com.dranero.android.browsecommons.compose.palletization.PalletizationTabComponent (PalletizationTabComponent.kt:24)")
        }
        val rowModifier = BackgroundKt.d(
            SizeKt.o(SizeKt.n(currentModifier, 0.0f, 1, null), Dimensions.dp(56)),
            ColorResourcesKt.colorResource(BackgroundColors.tabBackground, currentComposer, 0),
            null,
            2,
            null,
        )
        val horizontalArrangement = Arrangement.a.e()
        val verticalAlignment = Alignment2.Companion.verticalAlignment()
        currentComposer.C(693286680)
        val measurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, currentComposer, 54)
        currentComposer.C(-1323940314)
        val density = currentComposer.p(CompositionLocalsKt.e())
        val layoutDirection = currentComposer.p(CompositionLocalsKt.k())
        val viewConfiguration = currentComposer.p(CompositionLocalsKt.o())
        val nodeCompanion = ComposeUiNode.m0
        val nodeFactory = nodeCompanion.a()
        val content = LayoutKt.b(rowModifier)
        // The applier is checked before any node is created for the row.
        if (currentComposer.m() !is NodeApplier<*>) {
            ComposeError.invalidApplier()
        }
        currentComposer.I()
        if (currentComposer.i()) {
            currentComposer.M(nodeFactory)
        } else {
            currentComposer.s()
        }
        currentComposer.J()
        val updater = Updater.a(currentComposer)
        // The row node gets measure policy, density, layout direction and view configuration in
        // this order.
        Updater.c(updater, measurePolicy, nodeCompanion.d())
        Updater.c(updater, density, nodeCompanion.b())
        Updater.c(updater, layoutDirection, nodeCompanion.c())
        Updater.c(updater, viewConfiguration, nodeCompanion.f())
        currentComposer.d()
        content.invoke(AppliedNode.box(AppliedNode.of(currentComposer)), currentComposer, 0)
        currentComposer.C(2058660585)
        val rowScope = RowScopeInstance.a
        val modifierCompanion = Modifier.l0
        val horizontalPadding = Defaults.horizontalPadding
        val textModifier = PaddingKt.k(modifierCompanion, PrimitiveResourcesKt.dimensionResource(horizontalPadding, currentComposer, 0), 0.0f, 2, null)
        // Title and toggle share the same horizontal padding resource.
        TextKt.c(StringResolver.stringResource(R.string.tabTitle, currentComposer, 0), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WorkSansTextStyles.INSTANCE.defaultStyle(), currentComposer, 0, 1572864, 65532)
        // 0x1c00 shr 3 is 0x380, which moves onToggle's flags into Toggle's third slot; stability
        // of ToggleParameters fills the second slot.
        ToggleKt.Toggle(
            PaddingKt.k(modifierCompanion, PrimitiveResourcesKt.dimensionResource(horizontalPadding, currentComposer, 0), 0.0f, 2, null),
            ToggleParameters(currentChecked, currentState),
            onToggle,
            currentComposer,
            ((dirty shr 3) and 0x380) or (ToggleParameters.`$stable` shl 3),
            0,
        )
        currentComposer.T()
        currentComposer.v()
        currentComposer.T()
        currentComposer.T()
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
    val scope = currentComposer.n()
    // Restart passes the resolved values and the original default, so the same fallbacks apply
    // again.
    scope?.a { restartComposer: Composer, _: Int ->
        PalletizationTabComponent(currentModifier, currentState, currentChecked, onToggle, restartComposer, UpdateChangedFlags.compute(changed or 1), default)
    }
}

private fun preview(composer: Composer, changed: Int) {
    val currentComposer = composer.k(-1404147481)
    if (changed == 0 && currentComposer.l()) {
        currentComposer.N()
    } else {
        if (ComposerKt.O()) {
            ComposerKt.Z(-1404147481, changed, -1, "com.dranero.android.browsecommons.compose.palletization.preview (PalletizationTabComponent.kt:53)")
        }
        // Default 7 sets bits 1, 2 and 4, so modifier, state and checked take their fallbacks;
        // 3072 is 0xc00, marking the onToggle slot.
        PalletizationTabComponent(null, null, false, { _: Boolean -> }, currentComposer, 3072, 7)
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
    val scope = currentComposer.n()
    scope?.a { restartComposer: Composer, _: Int ->
        preview(restartComposer, UpdateChangedFlags.compute(changed or 1))
    }
}
