@file:JvmName("EmptyStateViewKt")

package com.dranero.android.fintech.invoice.presentation.customviews

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevelKt
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImageKt
import kotlin.jvm.internal.Lambda
import unnamed.x4a
import unnamed.xq1
import com.dranero.android.fintech.invoice.R

fun EmptyStateViewCompose(
    modifier: Modifier?,
    imageRes: Int?,
    stateDescription: String,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var resolvedModifier: Modifier? = modifier
    val groupComposer: Composer = composer.k(-1954285073)
    // In defaults, bit 1 marks modifier, bit 2 imageRes and bit 4 stateDescription as left at
    // their defaults.
    val modifierDefault = defaults and 1
    // Flags for each argument that changed since the last composition or was left at its default.
    var dirty: Int = if (modifierDefault != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (groupComposer.U(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Each argument owns three bits of dirty: modifier 0xe, imageRes 0x70 and stateDescription
    // 0x380. U is consulted only when the caller left that slot empty.
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (groupComposer.U(imageRes)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (groupComposer.U(stateDescription)) 256 else 128)
    }
    // 146 = 2 + 16 + 128, the value every slot gets when U returns false for all three arguments.
    // The body is bypassed only in that case, and only if composer.l() also holds.
    if (!(dirty and 0x2db == 146 && groupComposer.l())) {
        if (modifierDefault != 0) {
            resolvedModifier = Modifier.l0
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -1954285073,
                dirty,
                -1,
                "com.dranero.android.fintech.invoice.presentation.customviews.EmptyStateViewCompose (EmptyStateView.kt:48)"
            )
        }
        @Suppress("UNCHECKED_CAST")
        EmptyStateSectionLevelKt.EmptyStateSectionLevel(
            resolvedModifier,
            SectionParameters(Type.CUSTOM, Description.ON, stateDescription),
            xq1.b(
                groupComposer,
                1779060253,
                true,
                object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

                    override fun invoke(contentComposer: Composer, contentChanged: Int) {
                        if (contentChanged and 0xB == 2 && contentComposer.l()) {
                            contentComposer.N()
                        } else {
                            if (ComposerKt.O()) {
                                ComposerKt.Z(
                                    1779060253,
                                    contentChanged,
                                    -1,
                                    "com.dranero.android.fintech.invoice.presentation.customviews.EmptyStateViewCompose.<anonymous> (EmptyStateView.kt:55)"
                                )
                            }
                            // The drawable id is passed as its decimal string, e.g. 42 becomes
                            // "42".
                            DSMImageKt.DSMImage(
                                SizeKt.l(Modifier.l0, 0f, 1, null),
                                Parameters(
                                    url = imageRes.toString(),
                                    sizeVariations = SQUARE,
                                    fill = Fill.FIT
                                ),
                                null,
                                contentComposer,
                                (Parameters.`$stable` shl 3) or 6,
                                4
                            )
                            if (ComposerKt.O()) {
                                ComposerKt.Y()
                            }
                        }
                    }
                }) as Function2<Composer, Int, Unit>,
            groupComposer,
            (dirty and 14) or 384 or (SectionParameters.`$stable` shl 3),
            0
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    } else {
        groupComposer.N()
    }
    // The restart call reuses the resolved modifier and the same defaults, so a defaulted modifier
    // stays Modifier.l0 when the function runs again.
    val scope = groupComposer.n() ?: return
    scope.a(object : Function2<Composer, Int, Unit> {
        override fun invoke(restartComposer: Composer, flags: Int) {
            EmptyStateViewCompose(
                resolvedModifier,
                imageRes,
                stateDescription,
                restartComposer,
                x4a.a(changed or 1),
                defaults
            )
        }
    })
}

fun EmptyStatePreview(composer: Composer, changed: Int) {
    val groupComposer: Composer = composer.k(-530983941)
    // Unlike the functions above, only changed == 0 allows the body to be bypassed.
    if (!(changed == 0 && groupComposer.l())) {
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -530983941,
                changed,
                -1,
                "com.dranero.android.fintech.invoice.presentation.customviews.PreviewEmptyState (EmptyStateView.kt:75)"
            )
        }
        // defaults 1 resolves the null modifier to Modifier.l0. changed 384 (0x180) fills the
        // stateDescription slot, so U is not called for it.
        EmptyStateViewCompose(
            null,
            R.drawable.empty_state_image,
            "No invoices were found for this date range.\nAdjust the date range and try again.",
            groupComposer,
            384,
            1
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    } else {
        groupComposer.N()
    }
    val scope = groupComposer.n() ?: return
    scope.a(object : Function2<Composer, Int, Unit> {
        override fun invoke(restartComposer: Composer, flags: Int) {
            EmptyStatePreview(restartComposer, x4a.a(changed or 1))
        }
    })
}
